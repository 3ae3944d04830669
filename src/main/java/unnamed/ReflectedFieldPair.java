/*
 * Immutable holder pairing a reflected Field used for reads with one used for writes, tagged by an
 * integer index.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectedFieldPair {
    public final Field readField;
    public final Field writeField;

    public final int index;

    public ReflectedFieldPair(int index, Field readField, Field writeField) {
        this.index = index;
        this.readField = readField;
        this.writeField = writeField;
    }

    public Field getReadField() {
        return readField;
    }

    public Field getWriteField() {
        return writeField;
    }
}
