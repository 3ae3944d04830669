/*
 * Job that holds a coroutine created from a suspending block but not yet running. onStart resumes
 * that coroutine, so the block begins only when the job is started. The job itself is passed twice
 * to createCoroutine.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ScopedCoroutineJob extends AbstractJob {
    public final Continuation coroutine;

    public ScopedCoroutineJob(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, false);
        this.coroutine = ContinuationUtils.createCoroutine(function2, this, this);
    }

    @Override // unnamed.AbstractJob
    public void onStart() {
        ResumeUtils.resume(this.coroutine, this);
    }
}
