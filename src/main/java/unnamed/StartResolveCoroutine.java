/*
 * Launched by ResourceRouter.startResolve, this coroutine waits on AppCoordinator.retryLoop and
 * then runs its Runnable. Unlike DelayedRunCoroutine it holds no id and never touches
 * CounterRegistry, so canShow is not affected while it waits.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartResolveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Runnable $action;
    /**
     * 0 before the wait, 1 after a suspended retryLoop has resumed this continuation; other values
     * throw.
     */
    public int label;

    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((StartResolveCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public StartResolveCoroutine(Runnable runnable, Continuation continuation) {
        super(2, continuation);
        this.$action = runnable;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartResolveCoroutine(this.$action, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            AppCoordinator policy = AppCoordinator.INSTANCE;
            // Advanced before the call, so that on resumption the wait is skipped and control goes
            // straight to the action.
            this.label = 1;
            if (policy.retryLoop(10000L, this) == suspended) {
                return suspended;
            }
        }
        // Reached either directly, when retryLoop did not suspend, or on resumption; the action
        // runs once per launch.
        this.$action.run();
        return Unit.INSTANCE;
    }
}
