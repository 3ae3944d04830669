/*
 * Yields the current coroutine. It either asks the continuation's dispatcher to resume it later
 * with Unit and reports suspension, or returns Unit at once. The returned value is always either
 * the COROUTINE_SUSPENDED marker or Unit.a.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugProbesKt;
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
        // Without a DispatchedContinuation there is no dispatcher to hand off to, so the call
        // completes at once.
        if (dispatchedContinuation == null) {
            obj = Unit.a;
        } else if (DispatchedUtils.isDispatchNeeded(dispatchedContinuation.dispatcher, coroutineContext)) {
            dispatchedContinuation.dispatchResume(coroutineContext, Unit.a);
            obj = SuspendedResult.getCOROUTINE_SUSPENDED();
        } else {
            // When no dispatch is needed, a CoroutineFlag is added to the context so the resume
            // can report whether an unconfined dispatcher ran it. Only a reusable continuation
            // then suspends; otherwise the call returns Unit.
            CoroutineFlag coroutineFlag = new CoroutineFlag();
            CoroutineContext p0 = coroutineContext.plus(coroutineFlag);
            Unit unit = Unit.a;
            dispatchedContinuation.dispatchResume(p0, unit);
            if (coroutineFlag.dispatcherWasUnconfined) {
                if (DispatchedUtils.isReusable(dispatchedContinuation)) {
                    obj = SuspendedResult.getCOROUTINE_SUSPENDED();
                } else {
                    obj = unit;
                }
            } else {
                obj = SuspendedResult.getCOROUTINE_SUSPENDED();
            }
        }
        // Suspension is reported to the debug probes before the marker is returned.
        if (obj == SuspendedResult.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return obj == SuspendedResult.getCOROUTINE_SUSPENDED() ? obj : Unit.a;
    }
}
