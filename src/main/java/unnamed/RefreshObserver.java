/*
 * Lifecycle observer tied to an AdHost. It reads the refresh interval from the host once, starts
 * lastRefreshTime at -1, and holds an optional RefreshTask. observe() registers the observer with
 * the host's lifecycle and returns this for chaining. Subclasses supply start(), and reset()
 * cancels and clears the task, which also happens when the host is destroyed.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public abstract class RefreshObserver implements DefaultLifecycleObserver {
   public RefreshTask task;
   public final AdHost owner;
   public final long refreshTime;
   public long lastRefreshTime;

   public RefreshObserver(AdHost owner) {
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      this.owner = owner;
      // Read once, so later changes on the host are not picked up.
      this.refreshTime = owner.getRefreshTime();
      // -1 means no refresh has been recorded; reset() restores this value.
      this.lastRefreshTime = -1L;
   }

   public final RefreshObserver observe() {
      this.owner.getOwnerLifecycle().addObserver(this);
      return this;
   }

   public final AdHost getOwner() {
      return this.owner;
   }

   public final long getRefreshTime() {
      return this.refreshTime;
   }

   public final long getLastRefreshTime() {
      return this.lastRefreshTime;
   }

   public final RefreshTask getTask() {
      return this.task;
   }

   public final boolean isOwnerResumed() {
      Lifecycle lifecycle = this.owner.getOwnerLifecycle();
      boolean resumed;
      // Only RESUMED counts; STARTED or any lower state gives false.
      if(lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
         resumed = true;
      } else {
         resumed = false;
      }

      return resumed;
   }

   public final void setLastRefreshTime(long lastRefreshTime) {
      this.lastRefreshTime = lastRefreshTime;
   }

   public final void setTask(RefreshTask task) {
      this.task = task;
   }

   public abstract void start();

   /**
    * With no task set, only the time is cleared.
    */
   public void reset() {
      this.lastRefreshTime = -1L;
      RefreshTask currentTask = this.task;
      if(currentTask != null) {
         currentTask.cancel();
      }

      this.task = null;
   }

   /**
    * Destroying the host resets the observer, cancelling any pending task.
    */
   @Override
   public void onDestroy(LifecycleOwner host) {
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
      DefaultLifecycleObserver.super.onDestroy(host);
      this.reset();
   }
}
