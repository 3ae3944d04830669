/*
 * One-step suspend lambda launched by LoadCallback.onLoaded. On its first run it calls
 * AdLoader3.loadWithDelay and completes, with no suspension point in between. Because it is
 * launched on AppCoordinator's scope, the call to the show step runs in a coroutine of that scope
 * instead of directly inside the load callback.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String $key;
    /**
     * $placement receives the name that was passed as nameExtra. OnceRunnable later uses it in
     * place of the key when it is non-empty.
     */
    public final String $placement;
    public final ActivityProvider $activityProvider;
    public final LifecycleOwner $owner;
    public final AdDisplayOptions $displayOptions;
    public final SystemStateListener $clientContext;

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((LoadCallbackCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public LoadCallbackCoroutine(String str, String str2, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions adDisplayOptions, SystemStateListener clientContext, Continuation continuation) {
        super(2, continuation);
        this.$key = str;
        this.$placement = str2;
        this.$activityProvider = activityProvider;
        this.$owner = lifecycleOwner;
        this.$displayOptions = adDisplayOptions;
        this.$clientContext = clientContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadCallbackCoroutine(this.$key, this.$placement, this.$activityProvider, this.$owner, this.$displayOptions, this.$clientContext, continuation);
    }

    @Override
    public final Object invokeSuspend(Object t1) {
        // The suspended marker is fetched but never compared. loadWithDelay only launches a
        // coroutine of its own and does not suspend this one, and label is never assigned, so it
        // stays 0.
        SuspendedResult.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(t1);
                AdLoader3.INSTANCE.loadWithDelay(this.$key, this.$placement, this.$activityProvider, this.$owner, this.$displayOptions, this.$clientContext);
                return Unit.INSTANCE;
            default:
                // This class never sets any label other than 0, so this branch throws
                // IllegalStateException.
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
    }
}
