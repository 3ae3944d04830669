/*
 * Starts a named thread that prepares a Looper, passes it to onLooperReady before the loop begins,
 * and then runs the loop.
 */
package unnamed;

import android.os.Looper;

public abstract class LooperThread {
    private void runLooper() {
        Looper.prepare();
        onLooperReady(Looper.myLooper());
        Looper.loop();
    }

    public abstract void onLooperReady(Looper looper);

    public final void start(String name) {
        LooperThread thread = this;
        new Thread(() -> thread.runLooper(), name).start();
    }
}
