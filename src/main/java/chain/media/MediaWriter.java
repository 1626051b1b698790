package chain.media;

import inc.chaos.io.file.FileEx;

import java.io.File;

/**
 * Writes a media of type <tt>M</tt> to persistent storage.
 * 
 * @param <M> The in-memory media
 */
public interface MediaWriter<M> {
	/**
	 * Return default file extensions without leading dots (.).
	 * @return Default file extension, e.g., "png"
	 */
	String getDefaultFileExtension();

	/**
	 * Write the given in-memory media to the specified file and throw
	 * <tt>FileEx</tt> on fail.
	 * 
	 * @param media The in-memory media to write
	 * @param output The file to write
	 * @throws FileEx Thrown when the file cannot be written
	 */
	void writeFile(M media, File output) throws FileEx;
}
