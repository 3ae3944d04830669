/*
 * Launched by ResourceRouter.loadBanner, this coroutine waits on AppCoordinator.retryLoop while
 * counting the key as pending, then chooses how to serve the request. It looks up the key's
 * section in AdRequestRegistry. An unknown key fails through an ErrorCallback and sends a log
 * event, and a non-paged section goes to AdProvider.loadBanner. A paged section is served from an
 * adapter cached for the best entry of an existing PageLoader when one is found. Every other paged
 * case falls back to ResourceRouter.loadInterstitial, which starts its own wait and count.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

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
    public final AdCallback $listener;
    /**
     * State: 0 before the wait, 1 after resuming; other values throw.
     */
    public int label;

    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((OpenUrlCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public OpenUrlCoroutine(String str, AdCallback syncListener, Context context, Map map, LifecycleOwner lifecycleOwner, Continuation continuation) {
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
                throw new IllegalStateException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // From here until the decrement, ResourceRouter.canShow can return true for this key
            // on the counter alone.
            CounterRegistry.instance.increment(this.$key);
            AppCoordinator policy = AppCoordinator.INSTANCE;
            this.label = 1;
            if (policy.retryLoop(10000L, this) == suspended) {
                return suspended;
            }
        }
        CounterRegistry.instance.decrement(this.$key);
        // Failures and the cached-adapter success go through this wrapper; the delegated loads
        // below receive the raw listener instead.
        ErrorCallback wrapper = new ErrorCallback(this.$listener);
        AdRequestRegistry registry = AdRequestRegistry.INSTANCE;
        ConfigStore.Section info = registry.find(this.$key);
        // No section for the key: the listener is told of the failure and a log event carrying the
        // key is sent; nothing is loaded.
        if (info == null) {
            wrapper.onFailed(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), this.$key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}))
            );
            AdManager.logger().send(event, params);
        } else if (!info.isPaged()) {
            AdProvider.INSTANCE.loadBanner(this.$context, this.$key, this.$extras, this.$lifecycleOwner, this.$listener);
        } else {
            // Chain of four lookups: cached loader, its best entry, that entry's config, then the
            // task's cached adapter. A null at any step falls back to loadInterstitial.
            PageLoader loader = (PageLoader) EntryCache.INSTANCE.peek(info.getTitle());
            if (loader != null) {
                ConfigStore.Section picked = loader.pickBest();
                if (picked != null) {
                    AdConfig2 source = registry.findConfig(picked.getTitle());
                    if (source != null) {
                        BaseOverlay adapter = TaskRegistry.forId(source.getId()).getCachedAdapter();
                        if (adapter != null) {
                            Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + info.getTitle() + "]");
                            // Reports the adapter that is already cached, without starting a new
                            // load.
                            wrapper.onLoaded(adapter);
                        } else {
                            // Fallback loads go through ResourceRouter.loadInterstitial, so the
                            // key is waited on and counted a second time before resolveAndLoad
                            // runs.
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
