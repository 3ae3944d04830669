package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** kotlinx's startCoroutineCancellable (internal there): starts a created coroutine through its dispatcher. */
public abstract class ResumeUtils {
    /** A failure to start completes fatalCompletion with it and is rethrown. */
    public static void resume(Continuation<Unit> coroutine, Continuation<?> fatalCompletion) {
        try {
            IntrinsicsKt.intercepted(coroutine).resumeWith(Unit.INSTANCE);
        } catch (Throwable e) {
            fatalCompletion.resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }
}
