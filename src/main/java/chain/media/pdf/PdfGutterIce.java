/*
 * Renders each page of a PDF with ICEpdf and passes the page image to an ImageMediaWriter, which
 * saves it under a name built from a MessageFormat pattern. writePageImages loads the document
 * through loadDocument, which maps load failures to FileEx codes. It then renders, names and
 * writes the pages in order, and disposes of the document at the end. The scale and rotation
 * fields shape every render.
 */
package chain.media.pdf;

import chain.media.ImageMediaWriter;

import inc.chaos.io.file.FileEx;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;

import org.icepdf.core.exceptions.PDFException;
import org.icepdf.core.exceptions.PDFSecurityException;
import org.icepdf.core.pobjects.Document;
import org.icepdf.core.pobjects.Page;
import org.icepdf.core.util.GraphicsRenderingHints;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gut PDF files by writing out each page as an image.
 */
public class PdfGutterIce implements PdfGutter {

	private static final Logger log = LoggerFactory.getLogger(PdfGutterIce.class);

	private float scale = 1f;
	private float rotation = 0f;
	private ImageMediaWriter<BufferedImage> imageWriter;
	
	
	/**
	 * Leaves imageWriter null, so setImageWriter must be called before the three-argument
	 * writePageImages.
	 */
	public PdfGutterIce() {
		// All defaults.
	}
	
	public PdfGutterIce(ImageMediaWriter<BufferedImage> imageWriter) {
		this.imageWriter = imageWriter;
	}
	
	@Override
	public int writePageImages(File inputFile, File outputDir, String fileNamePattern) throws FileEx {
		return writePageImages(inputFile, outputDir, fileNamePattern, imageWriter);
	}
	
	/**
	 * Returns the number of files written. A rendering or writing exception ends the loop and
	 * propagates, but only after the finally blocks have released the image and the document.
	 */
	public int writePageImages(File inputFile, File outputDir, String fileNamePattern, ImageMediaWriter<BufferedImage> imageWriter) throws FileEx {	
		// Load document.
		Document document = loadDocument(inputFile);
		log.debug("Loaded PDF Media " + document.getDocumentLocation());
		
		log.debug("Gutting with scale " + scale);
		
		// File name format.
		MessageFormat formatFileName = new MessageFormat(fileNamePattern);
		
		// Also used as pattern argument {0}, next to {1} the writer's extension and {2} the input
		// file name. For example, with a PNG writer, "{2}-{0}.{1}" names page 0 of a.pdf
		// "a.pdf-0.png".
		int pageCount = 0;
		try {
			for (int i=0; i<document.getNumberOfPages(); i++) {
				// Vars.
				log.debug("Capturing " + inputFile.getName() + " page " + i);
				BufferedImage image = null;
				try {
					// Get/write image.
					image = (BufferedImage)document.getPageImage(i,
							GraphicsRenderingHints.SCREEN,
							Page.BOUNDARY_CROPBOX,
							rotation,
							scale);
					
					// Build file name.
					String fileName = formatFileName.format(new Object[] {
							pageCount, // zero-indexed.
							imageWriter.getDefaultFileExtension(),
							inputFile.getName()
					});
					
					// Init file.
					File file = new File(outputDir, fileName);
					
					// Write.
					imageWriter.writeFile(image, file);
					
					// Incremented only after a successful write.
					pageCount++;
				} finally {
					// The image is still null if rendering threw, so only a rendered image is
					// flushed.
					if (image != null) {
						image.flush();
					}
				}
			}
		} finally {
			// Runs even when a page fails, so ICEpdf's document resources are always released.
			document.dispose();
		}
			
		return pageCount;
	}

	private Document loadDocument(File inputFile) throws FileEx {
		Document document = new Document();
		try {
			document.setFile(inputFile.getPath());
		} catch (PDFException ex) {
			throw new FileEx("FILE_CONTENT_ERROR", ex, inputFile.getPath());
		} catch (PDFSecurityException ex) {
			throw new FileEx("FILE_SECURITY_ERROR", ex, inputFile.getPath());
		} catch (FileNotFoundException ex) {
			// This catch must come before the IOException catch, because FileNotFoundException is
			// its subclass and would otherwise get the generic code.
			throw new FileEx("FILE_NOT_FOUND", ex, inputFile.getPath());
		} catch (IOException ex) {
			throw new FileEx("FILE_IO_ERROR", ex, inputFile.getPath());
		}
		return document;
	}
	
	public float getScale() {
		return scale;
	}

	/** Set the output image scale. */
	@Override
	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getRotation() {
		return rotation;
	}

	/** Set the output image rotation angle. */
	@Override
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public ImageMediaWriter<BufferedImage> getImageWriter() {
		return imageWriter;
	}

	public void setImageWriter(ImageMediaWriter<BufferedImage> imageWriter) {
		this.imageWriter = imageWriter;
	}

}
