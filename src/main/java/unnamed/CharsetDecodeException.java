/*
 * Malformed-input exception whose message is supplied by the caller.
 */
package unnamed;

import java.nio.charset.MalformedInputException;

public abstract class CharsetDecodeException extends MalformedInputException {
  public final String message;

  public CharsetDecodeException(String message) {
    // The recorded input length is 0, and getMessage returns the stored text instead of the
    // length-based message that MalformedInputException builds.
    super(0);
    this.message = message;
  }

  @Override
  public String getMessage() {
    return message;
  }
}
