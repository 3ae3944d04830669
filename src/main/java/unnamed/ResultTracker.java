package unnamed;

public interface ResultTracker {
    /** How a tracked attempt ended: its error, how long ago it started, and its status. */
    interface Outcome {
        Throwable getThrowable();

        long getTimestamp();

        int getStatus();
    }
}
