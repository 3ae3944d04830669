/*
 * Publishes each outcome to LiveData and mirrors the final one into a future. Success completes
 * the future with the result and Failure with its cause, while in-progress states only update the
 * LiveData.
 */
package unnamed;

import androidx.work.impl.utils.futures.SettableFuture;

public class ViewStateHolder implements Outcome {
   public final androidx.lifecycle.MutableLiveData stateLiveData;
   public final SettableFuture eventRelay;

   public ViewStateHolder() {
      this.stateLiveData = new androidx.lifecycle.MutableLiveData();
      this.eventRelay = SettableFuture.create();
      // Starts in progress; postValue delivers the value on the main thread later.
      this.setState(Outcome.inProgress);
   }

   public void setState(Outcome.Result result) {
      this.stateLiveData.postValue(result);
      if (result instanceof Outcome.Result.Success) {
         this.eventRelay.set((Outcome.Result.Success)result);
      } else if (result instanceof Outcome.Result.Failure) {
         this.eventRelay.setException(((Outcome.Result.Failure)result).getCause());
      }
   }
}
