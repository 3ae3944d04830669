package unnamed;

public abstract class UncheckedCastHelper {

    public static void throwIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
