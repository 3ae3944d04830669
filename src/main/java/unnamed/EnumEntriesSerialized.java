/*
 * Serializable holder of an array of enum constants, kept as the same array it was given.
 */
package unnamed;

import java.io.Serializable;

public final class EnumEntriesSerialized implements Serializable {
    private static final long serialVersionUID = 0L;

    public final Enum[] entries;

    public EnumEntriesSerialized(Enum[] entries) {
        this.entries = entries;
    }
}
