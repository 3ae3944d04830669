/*
 * Resumes a suspended continuation when its job finishes, passing on the job's final state. A
 * FailedCompletion state resumes the continuation with its cause as a failure, and any other state
 * is unboxed and delivered as a success value. The outcome is read from the job's state rather
 * than from the cause argument.
 */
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
         ResultBox.Companion companion = ResultBox.Companion;
         target.resumeWith(ResultBox.wrap(ResultKt.createFailure(failure)));
      } else {
         ContinuationBase target = this.continuation;
         Object value = JobStates.unbox(state);
         ResultBox.Companion companion = ResultBox.Companion;
         target.resumeWith(ResultBox.wrap(value));
      }

   }
}
