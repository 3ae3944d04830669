/*
 * Keeps named AutoCloseable resources in a CloseableRegistry and releases them together; closeAll
 * closes the registry and then calls the onCleared hook.
 */
package unnamed;

public abstract class CloseableStore {

    public final CloseableRegistry closeables = new CloseableRegistry();

    public final void addCloseable(String str, AutoCloseable autoCloseable) {
        CloseableRegistry closeableRegistry = this.closeables;
        if (closeableRegistry != null) {
            closeableRegistry.add(str, autoCloseable);
        }
    }

    public final void closeAll() {
        CloseableRegistry closeableRegistry = this.closeables;
        if (closeableRegistry != null) {
            closeableRegistry.close();
        }
        // Runs only after the registry's close call has returned.
        onCleared();
    }

    public final AutoCloseable getCloseable(String str) {
        CloseableRegistry closeableRegistry = this.closeables;
        if (closeableRegistry != null) {
            return closeableRegistry.get(str);
        }
        return null;
    }

    public void onCleared() {
    }
}
