/*
 * A two-state coroutine body that runs a stored Runnable after AppCoordinator.retryLoop(10000L)
 * completes. While it waits, it holds the CounterRegistry count for its placement raised, and
 * AdProvider.canShow reads that count through isPositive.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadWithDelay extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the resume point: 0 before the first step and 1 after suspending in retryLoop.
     */
    public int label;
    public final String placement;
    public final Runnable task;

    public LoadWithDelay(String str, Runnable runnable, Continuation continuation) {
        super(2, continuation);
        this.placement = str;
        this.task = runnable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Gives each start a fresh instance with label 0, so a stored instance can be reused.
        return new LoadWithDelay(this.placement, this.task, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The increment happens only in state 0, so resuming into state 1 does not count
                // the placement twice.
                CounterRegistry.instance.increment(this.placement);
                AppCoordinator appCoordinator = AppCoordinator.INSTANCE;
                // label is set before the call, so a resume after suspension lands in case 1 and
                // skips the increment.
                this.label = 1;
                if (appCoordinator.retryLoop(10000L, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any other label means the body was resumed in a state it never entered.
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        // Both the direct path and the resumed path reach this point, so the count is lowered
        // exactly once before the task runs.
        CounterRegistry.instance.decrement(this.placement);
        this.task.run();
        return Unit.INSTANCE;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        // The scope argument is passed to create but not stored; the body starts with Unit as its
        // input.
        return ((LoadWithDelay) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
    }
}
