package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public abstract class YieldHelper {

    /**
     * Yields the current coroutine to its dispatcher.
     *
     * @return the suspended marker if suspended, else Unit.a
     */
    public static final Object awaitYield(Continuation continuation) {
        Object obj;
        final CoroutineContext coroutineContext = continuation.getContext();
        CoroutineContextUtils.validateContext(coroutineContext);
        final Continuation intercepted = ContinuationUtils.intercepted(continuation);
        DispatchedContinuation dispatchedContinuation = intercepted instanceof DispatchedContinuation ? (DispatchedContinuation) intercepted : null;
        if (dispatchedContinuation == null) {
            obj = Unit.a;
        } else if (DispatchedUtils.isDispatchNeeded(dispatchedContinuation.dispatcher, coroutineContext)) {
            dispatchedContinuation.dispatchResume(coroutineContext, Unit.a);
            obj = SuspendedResult.getCoroutineSuspended();
        } else {
            CoroutineFlag coroutineFlag = new CoroutineFlag();
            CoroutineContext p0 = coroutineContext.plus(coroutineFlag);
            Unit unit = Unit.a;
            dispatchedContinuation.dispatchResume(p0, unit);
            if (coroutineFlag.dispatcherWasUnconfined) {
                if (DispatchedUtils.isReusable(dispatchedContinuation)) {
                    obj = SuspendedResult.getCoroutineSuspended();
                } else {
                    obj = unit;
                }
            } else {
                obj = SuspendedResult.getCoroutineSuspended();
            }
        }
        if (obj == SuspendedResult.getCoroutineSuspended()) {
            DebugProbes.probe(continuation);
        }
        return obj == SuspendedResult.getCoroutineSuspended() ? obj : Unit.a;
    }
}
