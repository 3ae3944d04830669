package unnamed;

// An analytics event name worth forwarding: one with a name.
public final class StringValidator {
    private StringValidator() {
    }

    public static boolean isValid(String name) {
        return name != null && !name.isEmpty();
    }
}
