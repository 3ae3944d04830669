/*
 * Serialization exception whose int constructor puts the given index into a fixed message.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class MissingFieldException extends SerializationException {
    public MissingFieldException(String message) { super(message); }
    public MissingFieldException(int count) { this("An unknown field for index " + count); }
}
