package unnamed;

// The analytics SDK's entry as AppLogger asks it: whether its logging is switched on (the SDK's debug mode,
// which nothing here switches on).
public final class ContextProvider2 {
    public static final ContextProvider2 instance = new ContextProvider2();

    public boolean isEnabled() {
        return false;
    }
}
