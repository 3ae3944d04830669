package unnamed;

/**
 * Lifecycle callbacks.
 */
public interface LifecycleCallbacks {
    /**
     * Called when started.
     */
    void onStarted();

    /**
     * Called when stopped.
     */
    void onStopped();

    /**
     * Called when released.
     */
    void onReleased();
}
