/*
 * Writes a BufferedImage in whatever format name ImageIO is given, reporting failures as FileEx.
 */
package chain.media.png;

import inc.chaos.io.file.FileEx;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Write an image on disk. Supports <tt>ImageIO</tt>.
 */
public class ImageIoWriter {
		
	public void writeFile(BufferedImage media, File output, String type) throws FileEx {
		// Write to file.
		try {
			boolean written = ImageIO.write(media, type, output);
			// ImageIO.write returns false when it has no writer for the format.
			if (!written) {
				throw new FileEx("FILE_WRITER_ERROR", output.getPath());
			}
		} catch (IOException ex) {
			throw new FileEx("FILE_IO_ERROR", ex, output.getPath());
		}
	}	
}
