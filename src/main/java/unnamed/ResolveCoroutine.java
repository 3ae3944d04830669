/*
 * Carries the saved display request from ResolveCallback.onLoaded onto the coordinator scope and
 * calls ResourceRouter.startResolve with it. It has no suspension point: the first invokeSuspend
 * call does all the work and returns Unit.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResolveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $key;
    public final String $tag;
    public final ActivityProvider $activityProvider;
    public final LifecycleOwner $lifecycleOwner;
    public final AdDisplayOptions $displayOptions;
    public final SystemStateListener $clientContext;
    /**
     * Only 0 is valid. The body never advances it, so a second invokeSuspend on the same instance
     * would repeat the call rather than throw.
     */
    public int label;

    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((ResolveCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public ResolveCoroutine(String str, String tag, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, SystemStateListener clientContext, Continuation continuation) {
        super(2, continuation);
        this.$key = str;
        this.$tag = tag;
        this.$activityProvider = activityProvider;
        this.$lifecycleOwner = lifecycleOwner;
        this.$displayOptions = displayOptions;
        this.$clientContext = clientContext;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies all six request fields into a fresh instance bound to the completion, so each
        // invoke runs on its own state.
        return new ResolveCoroutine(this.$key, this.$tag, this.$activityProvider, this.$lifecycleOwner, this.$displayOptions, this.$clientContext, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // startResolve launches its own waiting coroutine, so this returns before the ad
                // has been resolved or shown.
                ResourceRouter.INSTANCE.startResolve(this.$key, this.$tag, this.$activityProvider, this.$lifecycleOwner, this.$displayOptions, this.$clientContext);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
    }
}
