/*
 * Unwraps RuntimeException causes down to the first non-runtime or innermost throwable, then
 * returns its message, or its canonical class name when the message is null or empty.
 */
package app.share.widget;

import b.b.k.k_2;

public class ErrorMessages extends k_2.a_2 {
	public static String rootMessage(Throwable ex) {
		Throwable t = ex;
		while (t instanceof RuntimeException) {
			Throwable nested = t.getCause();
			if (nested != null) t = nested;
			else break;
		}

		String errorMessage = t.getMessage();
		if (errorMessage == null || errorMessage.isEmpty()) {
			errorMessage = t.getClass().getCanonicalName();
		}

		return errorMessage;
	}

	protected ErrorMessages() {
		super(null);
	}
}
