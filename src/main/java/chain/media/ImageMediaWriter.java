package chain.media;

import java.awt.Image;

/**
 * Writes an image of type <tt>M</tt> to persistent storage.
 * 
 * @param <M> The in-memory image media
 */
public interface ImageMediaWriter<M extends Image> extends MediaWriter<M> {
	// All methods inherited.
}
