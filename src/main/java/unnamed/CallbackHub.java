package unnamed;

import com.ov.hr.ResultCallback;

/** Holds the one listener waiting for the outside screen's result (ActivityLauncher.awaitCallbackResult). */
public final class CallbackHub {
    public static final CallbackHub INSTANCE = new CallbackHub();

    private ResultCallback callback;

    public synchronized void register(ResultCallback callback) {
        this.callback = callback;
    }

    public synchronized void unregister() {
        this.callback = null;
    }

    /** The outside screen's answer, handed to the waiting listener (which unregisters itself). */
    public void deliver(boolean isSuccess, boolean precondition) {
        ResultCallback waiting;
        synchronized (this) {
            waiting = callback;
        }
        if (waiting != null) waiting.onResult(isSuccess, precondition);
    }
}
