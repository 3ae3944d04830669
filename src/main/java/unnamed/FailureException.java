package unnamed;

import kotlinx.serialization.SerializationException;

/**
 * Both constructors pass the message, and the cause when given, straight to BaseException.
 */
public class FailureException extends SerializationException {
    public FailureException(String s) {
        super(s);
    }

    public FailureException(String s, Throwable cause) {
        super(s, cause);
    }

    /** The cause's message with the cause (Ktor's closed-channel tail exception, FailureHolder's default). */
    public FailureException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

}
