/*
 * Measures wall-clock milliseconds since start. getCurrentElapsed is live, while stop saves that
 * value for getStoredElapsed, which stays 0 until stop is called.
 */
package unnamed;

public final class ElapsedTimer {
    public long startMillis;
    public long elapsedMillis;

    public final void stop() {
        this.elapsedMillis = getCurrentElapsed();
    }

    public final long getStoredElapsed() {
        return this.elapsedMillis;
    }

    public final long getCurrentElapsed() {
        return System.currentTimeMillis() - this.startMillis;
    }

    public final void start() {
        startMillis = System.currentTimeMillis();
    }
}
