package unnamed;

import kotlinx.serialization.SerializationException;

/** The JSON lexer's errors: a failure names the message, the position it stands at and an optional hint. */
public final class ParseErrors {
    private ParseErrors() {
    }

    public static Void fail(CharReader reader, String message, int position, String hint) {
        String text = message + " at path: " + position + "\nJSON input: " + reader.text();
        throw new SerializationException(hint == null || hint.isEmpty() ? text : text + "\n" + hint);
    }

    /** fail with its defaults: bit 2 of the mask leaves the position at the reader's, bit 4 the hint empty. */
    public static Void fail$default(CharReader reader, String message, int position, String hint, int mask, Object marker) {
        return fail(reader, message, (mask & 2) != 0 ? reader.position : position, (mask & 4) != 0 ? "" : hint);
    }
}
