/*
 * An IOException subtype whose constructors set a message, a cause, or both; the cause-only form
 * reuses the cause's message.
 */
package unnamed;

import java.io.IOException;

public class ApiException extends IOException {
	private static final long serialVersionUID = 1L;

	public ApiException() {
		super();
	}

	public ApiException(String message) {
		super(message);
	}

	public ApiException(String message, Throwable cause) {
		super(message);
		initCause(cause);
	}

	public ApiException(Throwable cause) {
		// A null cause fails here with a NullPointerException before initCause runs.
		super(cause.getMessage());
		initCause(cause);
	}
}
