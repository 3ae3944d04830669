package unnamed;

/**
 * Lifecycle callbacks with start and stop hooks, plus a reset that does nothing unless overridden.
 */
public interface Startable extends LifecycleCallbacks {
    void start();
    void stop();
    default void reset() {}
}
