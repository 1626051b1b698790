package chain.media.pdf;

import inc.chaos.io.file.FileEx;

import java.io.File;

/**
 * Returns the number of page images written, counted from zero pages upward.
 */
public interface PdfGutter {
	int writePageImages(File inputFile, File outputDir, String fileNamePattern) throws FileEx;
	
	/** Set the output image scale. */
	void setScale(float scale);
	
	/** Set the output image rotation angle. */
	void setRotation(float rotate);	
}
