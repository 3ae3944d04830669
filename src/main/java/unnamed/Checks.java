/*
 * Precondition helpers that return or pass silently on success and throw NullPointerException or
 * IllegalArgumentException otherwise.
 */
package unnamed;

public final class Checks {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message is formatted only when the check fails, so passing calls skip String.format.
     */
    public static void checkArgument(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, arg));
        }
    }
}
