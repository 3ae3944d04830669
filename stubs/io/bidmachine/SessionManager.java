// Stands in for the BidMachine SDK (io.bidmachine), which no registry serves: only the members the app calls.
package io.bidmachine;

/** Counts the app's session time: paused while no activity is in front. */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private boolean paused = true;

    public static SessionManager get() {
        return INSTANCE;
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
    }
}
