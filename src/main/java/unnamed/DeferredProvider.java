/*
 * Holds a value provider that can be set once after construction and queues listeners until then.
 * While provider is the unsetProvider sentinel, each added listener is chained into one composite
 * listener. provide swaps in the real provider under the lock and runs that chain once. get
 * delegates to the current provider, so it returns null while the sentinel is in place.
 */
package unnamed;

/**
 * Provider whose value can be supplied later; listeners run once it is provided.
 */
public class DeferredProvider implements ValueProvider, DeferredValue {
    public static final DeferredValue.Listener noOpListener = p -> {};
    /**
     * Sentinel compared by identity, so any other provider counts as already provided.
     */
    public static final ValueProvider unsetProvider = () -> null;

    public DeferredValue.Listener listener;
    public volatile ValueProvider provider;

    public DeferredProvider(DeferredValue.Listener listener, ValueProvider provider) {
        this.listener = listener;
        this.provider = provider;
    }

    public static DeferredProvider createEmpty() {
        return new DeferredProvider(noOpListener, unsetProvider);
    }

    public static DeferredProvider createProvided(ValueProvider provider) {
        // A null listener is passed because the provider is not the sentinel, so addCallback calls
        // listeners at once instead of chaining them.
        return new DeferredProvider(null, provider);
    }

    @Override
    public void addCallback(final DeferredValue.Listener listener) {
        // Make a local reference first of all, Then call callback while not using
        // synchronized block.
        ValueProvider bound = provider;
        if (bound != unsetProvider) {
            // Listener is called right away
            listener.onAvailable(bound);
            return;
        }

        // Re-read under the lock so a provide that races the unlocked check is either seen here or
        // runs the chained listener.
        synchronized (this) {
            bound = provider;
            if (bound != unsetProvider) {
                // Listener will be called outside synchronized block
            } else {
                final DeferredValue.Listener oldListener = this.listener;
                // Wraps the old listener so provide calls listeners in the order they were added.
                this.listener = bound2 -> {
                    oldListener.onAvailable(bound2);
                    listener.onAvailable(bound2);
                };
                // Null tells the check below that the listener was queued rather than ready to
                // call.
                bound = null;
            }
        }
        if (bound != null) {
            listener.onAvailable(bound);
        }
    }

    public void provide(ValueProvider provider) {
        if (this.provider != unsetProvider) {
            throw new IllegalStateException("provide() can be called only once.");
        }

        DeferredValue.Listener listener;
        synchronized (this) {
            listener = this.listener;
            this.listener = null;

            this.provider = provider;
        }
        // Runs the listeners outside the synchronized block, so they never run while holding this
        // object's monitor.
        listener.onAvailable(provider);
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
