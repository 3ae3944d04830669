/*
 * Two static executors are created when the class loads and are shared by every caller. One is a
 * looper-backed worker whose thread starts at background priority. The other is a cached pool that
 * adds threads as work arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The launcher's shared threads: a worker looper thread whose priority callers raise and lower, and a pool for
 * background work.
 */
public final class AppExecutors {

    public static final LooperExecutor WORKER_EXECUTOR = new LooperExecutor(newLooper("launcher-worker"));

    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();

    private AppExecutors() {
    }

    /**
     * The thread is started before its looper is read, because HandlerThread.getLooper waits until
     * the started thread has prepared one.
     */
    private static Looper newLooper(String name) {
        HandlerThread thread = new HandlerThread(name, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return thread.getLooper();
    }

    /** Runs each task on its looper's thread. */
    public static class LooperExecutor implements Executor {
        private final Handler handler;

        public LooperExecutor(Looper looper) {
            handler = new Handler(looper);
        }

        @Override
        public void execute(Runnable runnable) {
            // A caller already on the worker thread runs the task inline, so it runs ahead of
            // anything still queued on that looper.
            if (handler.getLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }

        public Looper getLooper() {
            return handler.getLooper();
        }

        public void setThreadPriority(int priority) {
            // The looper's thread is the HandlerThread made in newLooper, and Process needs that
            // thread's id to change its priority.
            Process.setThreadPriority(((HandlerThread) handler.getLooper().getThread()).getThreadId(), priority);
        }
    }
}
