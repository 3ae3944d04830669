/*
 * Suspend lambda launched by AdLoader3.loadBanner. It waits with the same counter raise, retryLoop
 * call and counter drop as DelayedLoadCoroutine, then looks up the section for its tag. When a
 * running task already holds a cached adapter, it reports that adapter as loaded at once;
 * otherwise it starts a normal load through loadInterstitial. An unknown tag is reported as a
 * failure and logged.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.TuplesKt;
import kotlin.coroutines.Continuation;
import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String $tag;
    public final AdCallback $syncListener;
    public final Context $context;
    public final Map $params;
    public final LifecycleOwner $owner;

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((PreloadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public PreloadCoroutine(String str, AdCallback syncListener, Context context, Map map, LifecycleOwner lifecycleOwner, Continuation continuation) {
        super(2, continuation);
        this.$tag = str;
        this.$syncListener = syncListener;
        this.$context = context;
        this.$params = map;
        this.$owner = lifecycleOwner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreloadCoroutine(this.$tag, this.$syncListener, this.$context, this.$params, this.$owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object t1) {
        Object coroutineSuspended = SuspendedResult.getCOROUTINE_SUSPENDED();
        // label is 0 on first entry and 1 after the wait, so a resumption from retryLoop skips the
        // counter raise.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(t1);
                CounterRegistry.instance.increment(this.$tag);
                AppCoordinator adPolicy = AppCoordinator.INSTANCE;
                this.label = 1;
                // When retryLoop suspends, returning the marker ends this invocation;
                // invokeSuspend is called again with label 1 once the wait finishes.
                if (adPolicy.retryLoop(10000L, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(t1);
                break;
            default:
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
        CounterRegistry.instance.decrement(this.$tag);
        // errorCallback wraps the listener for the failure and reuse outcomes reported here. The
        // fallback calls pass the raw $syncListener, because loadInterstitial wraps it in its own
        // ErrorCallback.
        ErrorCallback errorCallback = new ErrorCallback(this.$syncListener);
        ConfigStore.Section syncParams = AdRequestRegistry.INSTANCE.get(this.$tag);
        BaseOverlay adAdapterCallback = null;
        // A missing section ends with onFailed, a null adapter, and a logged event that includes
        // the tag. No load is attempted.
        if (syncParams == null) {
            errorCallback.onFailed(null,
                    new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.$tag),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(event, params);
        } else {
            // Only a task that SyncTracker reports as running is searched, and its own params'
            // items are used, not the section's.
            SyncTaskRunner current = SyncTracker.INSTANCE.getRunningTask(syncParams.getTitle());
            if (current != null) {
                // The first item whose TaskRegistry entry holds a cached adapter wins. With items
                // A and B and only B cached, B's adapter is reported.
                for (AdConfig2 adapterContext : current.getParamsValue().getItems()) {
                    BaseOverlay cachedAdapter = TaskRegistry.forId(adapterContext.getId()).getCachedAdapter();
                    if (cachedAdapter != null) {
                        adAdapterCallback = cachedAdapter;
                        break;
                    }
                }
                if (adAdapterCallback != null) {
                    Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                            XorCipher.decodeToString(new byte[]{}, new byte[]{})
                            + syncParams.getTitle() + "]");
                    // Reuse reports success at once, without the limit check, the filters or the
                    // new task that performLoadInterstitial would apply to this tag.
                    errorCallback.onLoaded(adAdapterCallback);
                } else {
                    // A running task with no cached adapter falls back to a normal load.
                    // loadInterstitial then waits again through DelayedLoadCoroutine before
                    // performLoadInterstitial runs its checks.
                    AdLoader3.INSTANCE.loadInterstitial(this.$context, this.$tag, this.$params, this.$owner, this.$syncListener);
                }
            } else {
                // With no running task for the title, the same fallback applies.
                AdLoader3.INSTANCE.loadInterstitial(this.$context, this.$tag, this.$params, this.$owner, this.$syncListener);
            }
        }
        return Unit.INSTANCE;
    }
}
