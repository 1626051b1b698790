import chain.media.pdf.PdfGutterIce;
import chain.media.png.ImageWriterPng;

import inc.chaos.io.file.FileEx;

import java.io.File;

/**
 * Example: writes each page of a PDF as a PNG file and prints how many were written.
 * Arguments: &lt;pdf&gt; &lt;output folder&gt; &lt;file name pattern&gt; [scale] [rotation]
 */
public class GutPdf {

	public static void main(String[] args) {
		PdfGutterIce gutter = new PdfGutterIce(new ImageWriterPng());
		if (args.length > 3) {
			gutter.setScale(Float.parseFloat(args[3]));
		}
		if (args.length > 4) {
			gutter.setRotation(Float.parseFloat(args[4]));
		}
		File outputDir = new File(args[1]);
		outputDir.mkdirs();
		try {
			System.out.println(gutter.writePageImages(new File(args[0]), outputDir, args[2]) + " pages written");
		} catch (FileEx ex) {
			System.err.println(ex.getMessage());
			System.exit(1);
		}
	}
}
