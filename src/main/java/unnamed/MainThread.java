/*
 * Runs work on the Android main thread, inline when already on it and otherwise posted to a
 * main-looper handler, with a variant that blocks the caller until the work is done.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class MainThread {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   public static final Executor mainExecutor = MainThread::runOnMainThread;
   public static void runOnMainThread(Runnable runnable) {
      if (IoAndLooperUtils.isMainThread()) {
         runnable.run();
      } else {
         mainHandler.post(runnable);
      }
   }

   public static void runOnMainThreadBlocking(Runnable r) {
      // The task runs inline on the main thread, since waiting there for a posted task would never
      // end.
      if (IoAndLooperUtils.isMainThread()) {
         r.run();
         return;
      }
      BlockingRunnable task = new BlockingRunnable(r);
      mainHandler.post(task);
      // waits until the main thread has run the task
      task.awaitCompletion();
   }
}
