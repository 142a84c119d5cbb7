/*
 * Checked throwable for premiere upload failures; because it extends Throwable directly, catch
 * (Exception e) blocks do not catch it. Each constructor forwards to the matching Throwable
 * constructor.
 */
package pl.com.ralmetra.centauros.premiereProgram.exceptions;

public class PremiereUploadExceptions extends Throwable {
	public PremiereUploadExceptions() {
	}

	public PremiereUploadExceptions(String message) {
		super(message);
	}

	public PremiereUploadExceptions(String message, Throwable cause) {
		super(message, cause);
	}

	public PremiereUploadExceptions(Throwable cause) {
		super(cause);
	}

	public PremiereUploadExceptions(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
}
