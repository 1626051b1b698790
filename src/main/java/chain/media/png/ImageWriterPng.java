/*
 * Adapts ImageIoWriter to ImageMediaWriter for PNG. One constant serves both as the ImageIO format
 * name and as the default file extension.
 */
package chain.media.png;

import chain.media.ImageMediaWriter;

import inc.chaos.io.file.FileEx;

import java.awt.image.BufferedImage;
import java.io.File;

/**
 * Write a PNG image on disk. Supports <tt>ImageIO</tt>.
 */
public class ImageWriterPng extends ImageIoWriter implements ImageMediaWriter<BufferedImage> {
		
	private static final String FILE_EXTENSION = "png";

	@Override
	public String getDefaultFileExtension() {
		return FILE_EXTENSION;
	}

	@Override
	public void writeFile(BufferedImage media, File output) throws FileEx {
		writeFile(media, output, FILE_EXTENSION);
	}	
}
