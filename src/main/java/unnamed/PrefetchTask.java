/*
 * Coroutine body behind AdProvider.loadBanner. It waits through AppCoordinator.retryLoop while
 * holding the placement's CounterRegistry count raised, then tries three sources in order. A
 * cached adapter is reported as loaded at once. An adapter whose load is already in flight gets
 * the callback attached to its AdEventDispatcher. Only when neither exists does it start a fresh
 * load through AdProvider.loadInterstitial.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.Continuation;
import android.content.Context;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

public final class PrefetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 for the first step, 1 after suspending in retryLoop.
     */
    public int label;
    public final String placement;
    public final AdCallback callback;
    public final Context context;
    public final Map params;
    public final LifecycleOwner owner;

    public PrefetchTask(String placement, AdCallback callback, Context context, Map params, LifecycleOwner owner, Continuation continuation) {
        super(2, continuation);
        this.placement = placement;
        this.callback = callback;
        this.context = context;
        this.params = params;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrefetchTask(this.placement, this.callback, this.context, this.params, this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CounterRegistry.instance.increment(this.placement);
                AppCoordinator appCoordinator = AppCoordinator.INSTANCE;
                this.label = 1;
                // label is 1 before the call, so a resumed run skips the increment in case 0.
                if (appCoordinator.retryLoop(10000L, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        // The count is lowered before the lookups below, so canShow no longer sees the placement
        // as pending from this point on.
        CounterRegistry.instance.decrement(this.placement);
        ErrorCallback errorCallback = new ErrorCallback(this.callback);

        AdConfig2 usConfig = AdRequestRegistry.INSTANCE.findConfig(this.placement);
        // An unknown placement fails through the wrapped callback and ends the coroutine.
        if (usConfig == null) {
            errorCallback.onFailed(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String title = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.placement),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(title, map);
            return Unit.INSTANCE;
        }

        
        BaseOverlay primary = TaskRegistry.forId(usConfig.getId()).getCachedAdapter();
        if (primary != null) {
            Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + this.placement + "]");
            // A cached adapter is reported as loaded without being loaded again.
            errorCallback.onLoaded(primary);
            return Unit.INSTANCE;
        }

        BaseOverlay byName = TaskRegistry.forId(usConfig.getId()).getLoading();
        AdEventDispatcher adEventDispatcher = null;
        if (byName != null) {
            AdCallback adCallback = byName.getCallback();
            // Only an in-flight adapter whose callback is an AdEventDispatcher can take another
            // listener; any other callback type falls through to the warning below.
            if (adCallback instanceof AdEventDispatcher) {
                adEventDispatcher = (AdEventDispatcher) adCallback;
            }
            String key = this.placement;
            LifecycleOwner owner = this.owner;
            // A load is already running: attach to its listener
            if (adEventDispatcher != null) {
                Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + key
                                + XorCipher.decodeToString(new byte[]{}, new byte[]{})
                                + byName.getConfig() + ")");
                // The new callback joins the running load under this task's owner instead of
                // starting a second load for the same config.
                LifecycleBinder.bindToLifecycle(adEventDispatcher, errorCallback, owner);
                return Unit.INSTANCE;
            }

            // In this case the in-flight load cannot be joined. The callback gets no result from
            // this task, and only the warning is logged.
            Logger2.warn(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + key + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            return Unit.INSTANCE;
        }

        // The raw callback is passed, not errorCallback, because loadInterstitial wraps it in its
        // own ErrorCallback and schedules a separate DelayedLoadCoroutine.
        AdProvider.INSTANCE.loadInterstitial(context, placement, params, owner, callback);
        return Unit.INSTANCE;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((PrefetchTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
    }
}
