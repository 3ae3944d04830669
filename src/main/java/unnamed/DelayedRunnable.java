/*
 * A one-shot timer on a Handler that calls its TimeoutListener once the latest requested deadline
 * has passed, reusing a single posted callback. The Handler is created with the constructing
 * thread's looper, so the object must be built on a looper thread, and all callbacks run there.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

public class DelayedRunnable implements Runnable {

  private boolean pending = false;

  private Handler handler = new Handler();

  private long fireAtMillis;

  private boolean scheduled;

  private TimeoutListener callback;

  public boolean isPending() {
    return pending;
  }

  public void cancel() {
    // The posted callback stays queued; when it runs it sees pending as false and does nothing.
    pending = false;
  }

  public void schedule(long delayMillis) {
    long now = SystemClock.uptimeMillis();
    pending = true;
    long runAt = now + delayMillis;
    long oldRunAt = fireAtMillis;
    this.fireAtMillis = runAt;
    // A post is replaced only when the new deadline is earlier. A later deadline keeps the
    // existing post, and run re-posts itself for the remainder; for example, scheduling 100 ms and
    // then 300 ms fires once, at about 300 ms.
    if (scheduled && oldRunAt > runAt) {
      handler.removeCallbacks(this);
      scheduled = false;
    }

    if (!scheduled) {
      handler.postDelayed(this, fireAtMillis - now);
      scheduled = true;
    }
  }

  public void setCallback(TimeoutListener callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    scheduled = false;
    if (pending) {
      long now = SystemClock.uptimeMillis();
      // Running before fireAtMillis means a later schedule call moved the deadline, so the wait is
      // re-posted instead of calling back.
      if (fireAtMillis > now) {
        handler.postDelayed(this, Math.max(0, fireAtMillis - now));
        scheduled = true;
      } else {
        pending = false;
        if (callback != null) {
          callback.onTimeout(this);
        }
      }
    }
  }
}
