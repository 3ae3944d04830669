package unnamed;

// A value that may be provided later; listeners hear its provider once it is there (DeferredProvider).
public interface DeferredValue {
    void addCallback(Listener listener);

    interface Listener {
        void onAvailable(ValueProvider provider);
    }
}
