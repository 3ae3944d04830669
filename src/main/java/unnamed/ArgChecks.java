package unnamed;

/** Argument checks of the collection copies (Guava's CollectPreconditions is package-private). */
public final class ArgChecks {
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
