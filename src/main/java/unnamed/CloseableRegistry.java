/*
 * Collects AutoCloseables under string keys and closes them all when close is called. Storing
 * under an existing key closes the value it replaces. Adding after close closes the new item
 * immediately. Map access runs under lock, and the volatile closed flag is read outside it.
 */
package unnamed;


import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CloseableRegistry {
    public volatile boolean closed;
    public final Set closeables = new LinkedHashSet<>();
    public final Map keyedCloseables = new LinkedHashMap<>();
    public final Object lock = new Object();

    /**
     * Null is ignored. A checked exception from close is rethrown as a RuntimeException, which
     * ends a loop in close() early.
     */
    public final void closeItem(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                autoCloseable.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final void add(String str, AutoCloseable autoCloseable) {
        // Once closed, anything added is closed right away
        if (closed) {
            closeItem(autoCloseable);
            return;
        }
        AutoCloseable previous;
        synchronized (lock) {
            previous = (AutoCloseable) keyedCloseables.put(str, autoCloseable);
        }
        // The replaced value is closed after the lock has been released.
        closeItem(previous);
    }

    public final AutoCloseable get(String str) {
        AutoCloseable autoCloseable;
        synchronized (lock) {
            autoCloseable = (AutoCloseable) keyedCloseables.get(str);
        }
        return autoCloseable;
    }

    public final void close() {
        if (closed) {
            return;
        }
        // The flag is set before taking the lock, so add calls that start from now on close their
        // items instead of storing them.
        closed = true;
        synchronized (lock) {
            for (AutoCloseable autoCloseable : (Collection<AutoCloseable>) keyedCloseables.values()) {
                closeItem(autoCloseable);
            }
            for (AutoCloseable autoCloseable : (Set<AutoCloseable>) closeables) {
                closeItem(autoCloseable);
            }
            closeables.clear();
        }
    }
}
