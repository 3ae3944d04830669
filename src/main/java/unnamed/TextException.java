/*
 * Final exception carrying only a message, passed unchanged to CharsetDecodeException.
 */
package unnamed;

public final class TextException extends CharsetDecodeException {
	public TextException(String msg) {
		super(msg);
	}
}
