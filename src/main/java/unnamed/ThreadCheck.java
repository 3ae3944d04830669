/*
 * Each check throws IllegalStateException unless the current thread's Looper is the main looper
 * or, for the worker check, the looper of AppExecutors.WORKER_EXECUTOR.
 */
package unnamed;

import android.os.Looper;

public final class ThreadCheck {

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }

    public static void assertWorkerThread() {
        if (Looper.myLooper() != AppExecutors.WORKER_EXECUTOR.getLooper()) {
            throw new IllegalStateException("Not on the worker thread");
        }
    }
}
