/*
 * Checks that ImageWriterPng round-trips pixels through a PNG file, and that ImageIoWriter reports
 * a format name with no ImageIO writer as FILE_WRITER_ERROR.
 */
package chain.media.png;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import inc.chaos.io.file.FileEx;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageWriterPngTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesPngWithSamePixels() throws Exception {
		BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		image.setRGB(2, 1, 0x123456);
		File file = new File(tmp.getRoot(), "image.png");
		new ImageWriterPng().writeFile(image, file);
		BufferedImage read = ImageIO.read(file);
		assertEquals(3, read.getWidth());
		// Masking with 0xFFFFFF drops the alpha byte that getRGB returns and keeps only the
		// colour; pixel (0, 0) was never set, so it reads back black.
		assertEquals(0x123456, read.getRGB(2, 1) & 0xFFFFFF);
		assertEquals(0, read.getRGB(0, 0) & 0xFFFFFF);
	}

	@Test
	public void formatWithoutWriterGivesWriterError() throws Exception {
		File file = new File(tmp.getRoot(), "image.none");
		FileEx ex = assertThrows(FileEx.class,
				() -> new ImageIoWriter().writeFile(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), file, "none"));
		assertTrue(ex.getMessage(), ex.getMessage().startsWith("FILE_WRITER_ERROR"));
	}
}
