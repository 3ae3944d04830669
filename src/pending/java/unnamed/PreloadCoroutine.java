package unnamed;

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
    public final SyncListener $syncListener;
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

    public PreloadCoroutine(String str, SyncListener syncListener, Context context, Map map, LifecycleOwner lifecycleOwner, Continuation continuation) {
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
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(t1);
                PendingCounter.instance.increment(this.$tag);
                AdPolicy adPolicy = AdPolicy.instance;
                this.label = 1;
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
        PendingCounter.instance.decrement(this.$tag);
        ErrorCallback errorCallback = new ErrorCallback(this.$syncListener);
        SyncParams syncParams = AdRequestRegistry.instance.get(this.$tag);
        AdAdapterCallback adAdapterCallback = null;
        if (syncParams == null) {
            errorCallback.onFailure(null,
                    new AdError2(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.$tag),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AnalyticsLogger.instance.getLogger().log(event, params);
        } else {
            PrioritySyncTask current = SyncTracker.instance.getRunningTask(syncParams.getKey());
            if (current != null) {
                for (AdAdapterContext adapterContext : (List<AdAdapterContext>) current.getParams().getAdapters()) {
                    AdAdapterCallback cachedAdapter = TaskRegistry.instance.getAdCallback(adapterContext.getAdapterId()).getCachedAdapter();
                    if (cachedAdapter != null) {
                        adAdapterCallback = cachedAdapter;
                        break;
                    }
                }
                if (adAdapterCallback != null) {
                    Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                            XorCipher.decodeToString(new byte[]{}, new byte[]{})
                            + syncParams.getName() + "]");
                    errorCallback.onSuccess(adAdapterCallback);
                } else {
                    AdLoader3.INSTANCE.loadInterstitial(this.$context, this.$tag, this.$params, this.$owner, this.$syncListener);
                }
            } else {
                AdLoader3.INSTANCE.loadInterstitial(this.$context, this.$tag, this.$params, this.$owner, this.$syncListener);
            }
        }
        return Unit.INSTANCE;
    }
}
