// Stand-in for the FileEx of an outside I/O library that cannot be had here: only the members
// this project calls.
package inc.chaos.io.file;

/**
 * A failure on a file, named by an upper-case error code, e.g. "FILE_NOT_FOUND".
 */
public class FileEx extends Exception {

	public FileEx(String code, String path) {
		this(code, null, path);
	}

	public FileEx(String code, Throwable cause, String path) {
		super(code + ": " + path, cause);
	}
}
