package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.TuplesKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import android.content.Context;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Map $extras;
    public final LifecycleOwner $lifecycleOwner;
    public final String $key;
    public final SyncListener $listener;
    public int label;

    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((OpenUrlCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public OpenUrlCoroutine(String str, SyncListener syncListener, Context context, Map map, LifecycleOwner lifecycleOwner, Continuation continuation) {
        super(2, continuation);
        this.$key = str;
        this.$listener = syncListener;
        this.$context = context;
        this.$extras = map;
        this.$lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OpenUrlCoroutine(this.$key, this.$listener, this.$context, this.$extras, this.$lifecycleOwner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            CounterRegistry.instance.increment(this.$key);
            AdPolicy policy = AdPolicy.instance;
            this.label = 1;
            if (policy.awaitReady(10000L, this) == suspended) {
                return suspended;
            }
        }
        CounterRegistry.instance.decrement(this.$key);
        AdCallbackWrapper wrapper = new AdCallbackWrapper(this.$listener);
        AdRequestRegistry registry = AdRequestRegistry.INSTANCE;
        SyncParams info = registry.find(this.$key);
        if (info == null) {
            wrapper.onError(null, new AdError2(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            String event = StringCipher.decode(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), this.$key),
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}))
            );
            AnalyticsLogger.INSTANCE.getLogger().log(event, params);
        } else if (!info.isPaged()) {
            AdProvider.INSTANCE.loadBanner(this.$context, this.$key, this.$extras, this.$lifecycleOwner, this.$listener);
        } else {
            PageLoader loader = (PageLoader) EntryCache.instance.get(info.getCacheKey());
            if (loader != null) {
                SyncParams picked = loader.pickBest();
                if (picked != null) {
                    SourceInfo source = registry.findSource(picked.getAdId());
                    if (source != null) {
                        AdAdapterCallback adapter = AdapterRegistry.INSTANCE.forNetwork(source.getNetwork()).getReadyAdapter();
                        if (adapter != null) {
                            Logger2.debug(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + info.getAdId() + "]");
                            wrapper.onSuccess(adapter);
                        } else {
                            ResourceRouter.INSTANCE.loadInterstitial(this.$context, this.$key, this.$extras, this.$lifecycleOwner, this.$listener);
                        }
                    } else {
                        ResourceRouter.INSTANCE.loadInterstitial(this.$context, this.$key, this.$extras, this.$lifecycleOwner, this.$listener);
                    }
                } else {
                    ResourceRouter.INSTANCE.loadInterstitial(this.$context, this.$key, this.$extras, this.$lifecycleOwner, this.$listener);
                }
            } else {
                ResourceRouter.INSTANCE.loadInterstitial(this.$context, this.$key, this.$extras, this.$lifecycleOwner, this.$listener);
            }
        }
        return Unit.INSTANCE;
    }
}
