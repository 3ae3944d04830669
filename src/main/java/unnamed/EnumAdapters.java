/*
 * Wraps an array of enum constants in an EnumEntries read-only list.
 */
package unnamed;

public abstract class EnumAdapters {
    public static final ReadOnlyList of(Enum[] values) {
        return new EnumEntries(values);
    }
}
