/*
 * Runs submitted tasks one at a time, in submission order, on PreferenceLoader.EXECUTOR. execute
 * queues each task and, if no drain is active, schedules a FutureTask around this object's call,
 * which polls the queue until it is empty. The queue and runningTask are only touched under the
 * object's lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SerialExecutor extends AbstractExecutorService implements Callable<Void> {
   public boolean shutdownRequested = false;
   public ArrayDeque<Runnable> tasks = new ArrayDeque();
   public FutureTask<Void> runningTask = null;

   /**
    * This waits only for the drain that is running now; a drain started by a later execute call is
    * not waited for.
    */
   public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      FutureTask task;
      synchronized (this) {
         task = this.runningTask;
      }
      boolean terminated = true;
      if (task == null) {
         return true;
      } else {
         try {
            task.get(timeout, unit);
         } catch (TimeoutException e) {
            terminated = false;
         } catch (ExecutionException e) {
         }

         // A drain that ended with an exception still counts as finished; only a timeout returns
         // false.
         return terminated;
      }
   }

   // runs queued tasks one after another until the queue is empty
   public Void call() {
      while(true) {
         Runnable task;
         synchronized(this) {
            task = this.tasks.poll();
            if (task == null) {
               // runningTask is cleared under the same lock as the empty poll, so an execute call
               // arriving next sees null and starts a new drain instead of leaving its task
               // queued.
               this.runningTask = null;
               return null;
            }
         }

         try {
            task.run();
         } catch (RuntimeException e) {
            // a failed task ends alone: the queue goes on
         }
      }
   }

   public synchronized void execute(Runnable runnable) {
      if (!this.shutdownRequested) {
         this.tasks.offer(runnable);
         // At most one drain is scheduled at a time, which keeps the tasks serial.
         if (this.runningTask == null) {
            FutureTask task = new FutureTask(this);
            this.runningTask = task;
            PreferenceLoader.EXECUTOR.execute(task);
         }
      } else {
         throw new RejectedExecutionException("Task " + runnable.toString() + " rejected from " + this.toString());
      }
   }

   public synchronized boolean isShutdown() {
      return this.shutdownRequested;
   }

   public synchronized boolean isTerminated() {
      boolean terminated;
      if (this.shutdownRequested && this.runningTask == null) {
         terminated = true;
      } else {
         terminated = false;
      }

      return terminated;
   }

   public synchronized void shutdown() {
      this.shutdownRequested = true;
   }

   public synchronized List<Runnable> shutdownNow() {
      this.shutdownRequested = true;
      FutureTask task = this.runningTask;
      if (task != null) {
         // cancel(true) interrupts the drain's thread, but a task that is already running is not
         // stopped by this alone.
         task.cancel(true);
      }

      ArrayList pending;
      try {
         // Tasks that never started are handed back to the caller and dropped from the queue.
         pending = new ArrayList(this.tasks);
      } finally {
         this.tasks.clear();
      }

      return pending;
   }
}
