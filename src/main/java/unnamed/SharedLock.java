/*
 * Holds one process-wide object for callers to synchronize on.
 */
package unnamed;

public abstract class SharedLock {
    public static final Object lock = new Object();

    public static final Object getLock() {
        return lock;
    }
}
