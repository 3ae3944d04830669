package unnamed;

/** The error handed on when a null value is emitted. */
public final class NullErrors {
    public static NullPointerException create(String message) {
        return new NullPointerException(message);
    }
}
