package unnamed;

import kotlin.ResultKt;

public final class ResumeOnCompletion extends CompletionNode {
   public final ResumableContinuation continuation;

   public ResumeOnCompletion(ResumableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public boolean handlesCancellation() {
      return false;
   }

   @Override
   public void onCompletion(Throwable cause) {
      Object state = this.getJob().getState();
      if (state instanceof FailedCompletion) {
         ContinuationBase target = this.continuation;
         Throwable failure = ((FailedCompletion)state).cause;
         Result.Companion companion = Result.Y;
         target.resumeWith(Result.b(ResultKt.createFailure(failure)));
      } else {
         ContinuationBase target = this.continuation;
         Object value = JobStates.unbox(state);
         Result.Companion companion = Result.Y;
         target.resumeWith(Result.b(value));
      }

   }
}
