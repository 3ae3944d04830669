package unnamed;

public class ViewStateHolder implements Outcome {
   public final androidx.lifecycle.MutableLiveData stateLiveData;
   public final EventSubject eventRelay;

   public ViewStateHolder() {
      this.stateLiveData = new androidx.lifecycle.MutableLiveData();
      this.eventRelay = EventSubject.create();
      this.setState(Outcome.inProgress);
   }

   public void setState(Outcome.Result result) {
      this.stateLiveData.n(result);
      if (result instanceof Outcome.Result.Success) {
         this.eventRelay.onSuccess((Outcome.Result.Success)result);
      } else if (result instanceof Outcome.Result.Failure) {
         this.eventRelay.onError(((Outcome.Result.Failure)result).getCause());
      }
   }
}
