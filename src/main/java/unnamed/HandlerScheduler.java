/*
 * Runs RxJava work on an Android Handler. Each task passes through RxJavaPlugins.onSchedule, is
 * wrapped in a ScheduledRunnable and is sent as a delayed Message whose callback is that wrapper.
 * The async flag marks these messages asynchronous so sync barriers do not hold them back. Workers
 * tag their messages with themselves, which lets dispose remove every pending one in a single
 * call.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
   public final Handler handler;
   public final boolean async;

   public HandlerScheduler(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
   }

   @Override
   public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
      if (run == null) {
         throw new NullPointerException("run == null");
      } else if (unit == null) {
         throw new NullPointerException("unit == null");
      } else {
         run = io.reactivex.rxjava3.plugins.RxJavaPlugins.onSchedule(run);
         HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(this.handler, run);
         Message message = Message.obtain(this.handler, scheduled);
         if (this.async) {
            message.setAsynchronous(true);
         }

         // toMillis truncates, so a delay of 1500 microseconds waits 1 ms.
         this.handler.sendMessageDelayed(message, unit.toMillis(delay));
         return scheduled;
      }
   }

   @Override
   public Scheduler.Worker createWorker() {
      return new HandlerWorker(this.handler, this.async);
   }

   public static final class ScheduledRunnable implements Runnable, Disposable {
      public final Handler handler;
      public final Runnable delegate;

      public volatile boolean disposed;

      public ScheduledRunnable(Handler handler, Runnable delegate) {
         this.handler = handler;
         this.delegate = delegate;
      }

      @Override
      public void dispose() {
         // Removing the callbacks for this object drops its message if it has not run yet; a run
         // already in progress is not stopped.
         this.handler.removeCallbacks(this);
         this.disposed = true;
      }

      @Override
      public void run() {
         try {
            this.delegate.run();
         } catch (Throwable e) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
         }

      }
   }

   public static final class HandlerWorker extends Scheduler.Worker {
      public final Handler handler;
      public final boolean async;

      public volatile boolean disposed;

      public HandlerWorker(Handler handler, boolean async) {
         this.handler = handler;
         this.async = async;
      }

      @Override
      public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
         if (run == null) {
            throw new NullPointerException("run == null");
         } else if (unit == null) {
            throw new NullPointerException("unit == null");
         } else if (this.disposed) {
            return Disposable.disposed();
         } else {
            run = io.reactivex.rxjava3.plugins.RxJavaPlugins.onSchedule(run);
            HandlerScheduler.ScheduledRunnable scheduled = new HandlerScheduler.ScheduledRunnable(this.handler, run);
            Message message = Message.obtain(this.handler, scheduled);
            // obj marks the message as this worker's, and removeCallbacksAndMessages in dispose
            // matches that token.
            message.obj = this;
            if (this.async) {
               message.setAsynchronous(true);
            }

            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Checked again after sending, because dispose may run on another thread between the
            // first check and the send. In that case the message just sent is removed.
            if (this.disposed) {
               this.handler.removeCallbacks(scheduled);
               return Disposable.disposed();
            } else {
               return scheduled;
            }
         }
      }

      @Override
      public void dispose() {
         this.disposed = true;
         this.handler.removeCallbacksAndMessages(this);
      }
   }
}
