/*
 * Tests that PdfGutterIce with a PNG writer renders each page of a two-page PDF into its own file
 * at the set scale and rotation, and that each failure surfaces as a FileEx whose message starts
 * with its error code.
 */
package chain.media.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import chain.media.png.ImageWriterPng;

import inc.chaos.io.file.FileEx;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PdfGutterIceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private final PdfGutterIce gutter = new PdfGutterIce(new ImageWriterPng());

	private File pdf() throws Exception {
		return new File(getClass().getResource("/two-pages.pdf").toURI());
	}

	@Test
	public void writesEachPageAsPngAtScaleAndRotation() throws Exception {
		gutter.setScale(2);
		gutter.setRotation(90);
		File out = tmp.getRoot();
		// With the pattern {2}-{0}.{1}, the input file name, zero-based page index and extension
		// give names such as two-pages.pdf-0.png, and the returned count is the number of pages
		// written.
		assertEquals(2, gutter.writePageImages(pdf(), out, "{2}-{0}.{1}"));
		assertEquals(2, out.list().length);
		// The pages are 100 x 50 points: red on the first page, blue on the second.
		BufferedImage first = ImageIO.read(new File(out, "two-pages.pdf-0.png"));
		BufferedImage second = ImageIO.read(new File(out, "two-pages.pdf-1.png"));
		// Scale 2 turns 100 x 50 points into 200 x 100 pixels, and the 90-degree turn swaps the
		// sides to 100 wide by 200 high, so (50, 100) is the centre pixel.
		assertEquals(100, first.getWidth());
		assertEquals(200, first.getHeight());
		assertEquals(0xFF0000, first.getRGB(50, 100) & 0xFFFFFF);
		assertEquals(0x0000FF, second.getRGB(50, 100) & 0xFFFFFF);
	}

	@Test
	public void failuresThrowFileExWithCode() throws Exception {
		File notPdf = tmp.newFile("not.pdf");
		Files.writeString(notPdf.toPath(), "plain text");
		assertFails("FILE_NOT_FOUND", new File(tmp.getRoot(), "missing.pdf"), tmp.getRoot());
		// ICEpdf reports a file it cannot parse as an I/O error.
		assertFails("FILE_IO_ERROR", notPdf, tmp.getRoot());
		assertFails("FILE_IO_ERROR", pdf(), new File(tmp.getRoot(), "missing"));
	}

	private void assertFails(String code, File input, File outputDir) {
		FileEx ex = assertThrows(FileEx.class, () -> gutter.writePageImages(input, outputDir, "{0}.{1}"));
		// A FileEx message has the form "code: path", so this prefix match checks only the code.
		assertTrue(ex.getMessage(), ex.getMessage().startsWith(code));
	}
}
