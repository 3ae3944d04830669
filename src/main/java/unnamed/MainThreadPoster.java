/*
 * Schedules runnables on the main thread's looper, either at once or after a delay in
 * milliseconds, using a new Handler for each call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadPoster {
    public static void postOnMainThread(Runnable runnable) {
        postDelayedOnMainThread(runnable, 0);
    }

    public static void postDelayedOnMainThread(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
