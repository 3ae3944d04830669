/*
 * Casting helpers: cast performs no runtime check, and throwIfNotNull throws ClassCastException
 * for any non-null argument.
 */
package unnamed;

public abstract class UncheckedCastHelper {

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object obj) {
        return (T) obj;
    }

    public static void throwIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
