/*
 * Suspend lambda that AdLoader3.loadRewarded launches; its steps match DelayedLoadCoroutine. It
 * raises the CounterRegistry count for its tag, suspends in AppCoordinator.retryLoop with 10000L,
 * then lowers the count and runs the Runnable that calls performLoadRewarded. label lets
 * invokeSuspend resume past the wait after a suspension.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelayedShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String $tag;
    public final Runnable $task;

    /**
     * Builds a new instance through create and runs it from the start, with Unit as the initial
     * result.
     */
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((DelayedShowCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public DelayedShowCoroutine(String str, Runnable runnable, Continuation continuation) {
        super(2, continuation);
        this.$tag = str;
        this.$task = runnable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedShowCoroutine(this.$tag, this.$task, continuation);
    }

    @Override
    public final Object invokeSuspend(Object t1) {
        Object coroutineSuspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(t1);
                CounterRegistry.instance.increment(this.$tag);
                AppCoordinator adPolicy = AppCoordinator.INSTANCE;
                // Setting label to 1 first means that a resumption after retryLoop suspends skips
                // the counter raise and goes to case 1.
                this.label = 1;
                if (adPolicy.retryLoop(10000L, this) == coroutineSuspended) {
                    // If retryLoop completes without suspending, the break runs the same tail at
                    // once.
                    return coroutineSuspended;
                }
                break;
            case 1:
                // A failed wait is rethrown here, leaving the count raised and the Runnable not
                // run.
                ResultKt.throwOnFailure(t1);
                break;
            default:
                // This code never sets any other label, so this branch throws
                // IllegalStateException.
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        CounterRegistry.instance.decrement(this.$tag);
        this.$task.run();
        return Unit.INSTANCE;
    }
}
