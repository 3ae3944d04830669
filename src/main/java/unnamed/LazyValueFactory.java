package unnamed;

public abstract class LazyValueFactory {
    // The value a memoizing supplier keeps for the one it wraps; kept as computed.
    public static Object wrap(Object value) {
        return value;
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
