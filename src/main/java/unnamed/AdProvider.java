/*
 * Turns placement ids into ad load and show requests. The public entry points wrap the caller's
 * callback and launch a coroutine in the shared AppCoordinator scope. Those coroutines later call
 * loadAdInternal, showAdInternal or showAdNow. Each of these looks up the placement's config in
 * AdRequestRegistry, asks AppCoordinator.checkLimits, runs the AdManager filters, and then either
 * reuses an adapter cached in TaskRegistry or builds one with createAdapter. Every rejection
 * reports a TextPair to the callback, usually sends a log event through AdManager.logger(), and
 * returns. canShow, isLoading, findAd and findFallbackAd only read the same registries.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.MapsKt;

/**
 * The static load and show paths reach instance behaviour only through INSTANCE.createAdapter,
 * while the overridden methods run on whichever instance the caller holds.
 */
public final class AdProvider extends AdProvider2 {

    public static final AdProvider INSTANCE = new AdProvider();

    public static final String LOG_TAG = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    public static final String KEY_PREFIX = XorCipher.decodeToString(new byte[]{},
            new byte[]{});


    /**
     * The steps run in a fixed order: config lookup, limit check, primary filters, applying extra,
     * adapter creation, lifecycle binding, then prepare. Each rejection calls callback.onFailed
     * with a null first argument and returns. The creation-failure branch is the only rejection
     * that sends no log event.
     */
    public static final void loadAdInternal(String placementId, ErrorCallback callback, Map extra, Context context, LifecycleOwner owner) {

        AdConfig2 usConfig = AdRequestRegistry.INSTANCE.findConfig(placementId);
        // A null config means the placement id is not registered, so nothing else is checked.
        if (usConfig == null) {
            callback.onFailed(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String title = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placementId),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(title, map);

            return;
        }

        String adapterName = usConfig.getAdapterName();
        // checkLimits returns null when the adapter may proceed. A non-null pair is forwarded to
        // the callback unchanged, and its first and second parts become the last two log map
        // values.
        TextPair result = AppCoordinator.INSTANCE.checkLimits(adapterName);
        if (result != null) {
            callback.onFailed(null, result);
            String title = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placementId),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), result.getFirst()),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), result.getSecond()));
            AdManager.logger().send(title, map);

            return;
        }

        // Apply filters before creation
        CopyOnWriteArrayList filters = AdManager.primaryListeners();
        // The load path has no custom name, so the label is built with an empty string.
        LabelInfo2 labelInfo = LabelInfo2.Factory.fromConfig(usConfig, "");

        // The first filter that blocks ends the request, and later filters are not consulted. A
        // CopyOnWriteArrayList iterator walks a snapshot, so filters added during the loop are not
        // seen.
        Iterator iterator = filters.iterator();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        while (iterator.hasNext()) {
            AdFilterResult result2 = ((AdFilter) iterator.next()).check(labelInfo);
            if (result2.isBlocked()) {
                callback.onFailed(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + result2.getReason()));
                String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placementId),
                        kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), String.valueOf(result2.getReason())));
                AdManager.logger().send(tag, map);

                return;
            }
        }

        // extra reaches the config only after every check has passed, so a rejected request leaves
        // the config untouched.
        usConfig.applyParams(extra);

        // createAdapter returns null for an adapter name none of its cases match, which leads to
        // the else branch below.
        BaseOverlay createdAd = INSTANCE.createAdapter(usConfig);
        if (createdAd != null) {
            AdEventDispatcher listener = new AdEventDispatcher();
            // The dispatcher is bound to the callback and owner before it is installed and before
            // prepare, so events raised during prepare already have a receiver.
            LifecycleBinder.bindToLifecycle(listener, callback, owner);
            createdAd.setEventListener(listener);
            createdAd.prepare(context);
        } else {
            callback.onFailed(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Shows immediately when TaskRegistry holds an available adapter. Otherwise it loads one and
     * shows it from LoadListener.onLoaded. Both routes end in the same LoadTask, which runs
     * through AppCoordinator.runWhenResumed.
     */
    public static final void showAdInternal(String placementId, AdCallbackWrapper callback, Map extra, LifecycleOwner owner, ActivityProvider activityProvider, String customName, AdDisplayOptions options) {

        // fallbackOwner starts as the given owner and is replaced only when owner is null.
        LifecycleOwner fallbackOwner = owner;
        AdConfig2 usConfig = AdRequestRegistry.INSTANCE.findConfig(placementId);
        if (usConfig == null) {
            callback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String title = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placementId),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(title, map);

            return;
        }

        // Unlike loadAdInternal, extra is applied before the limit check and the filters, so it
        // changes the config even when the request is later rejected.
        usConfig.applyParams(extra);

        String adapterName = usConfig.getAdapterName();
        AppCoordinator coordinator = AppCoordinator.INSTANCE;
        TextPair result = coordinator.checkLimits(adapterName);
        if (result != null) {
            callback.onChanged(null, result);
            String title = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placementId),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), result.getFirst()),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), result.getSecond()));
            AdManager.logger().send(title, map);

            return;
        }

        String providerType = usConfig.getProviderType();
        // The cached adapter is read before filtering, because an available one skips the primary
        // filters entirely.
        BaseOverlay targetAd = TaskRegistry.forId(usConfig.getId()).getCachedAdapter();

        // Without an owner, the lifecycle comes from the provider's current activity. With no
        // activity either, fallbackOwner becomes null and is passed on as null.
        if (owner == null) {
            Activity activity = activityProvider.getActivity();
            if (activity != null) {
                fallbackOwner = ActivityLog.asLifecycleOwner(activity);
            } else {
                fallbackOwner = null;
            }
        }

        // The one task object serves both the immediate route and the load-then-show route, and
        // its run-once guard keeps it from preparing the ad twice.
        LoadTask showTask = new LoadTask(usConfig, callback, placementId, customName, fallbackOwner, activityProvider, options);

        // An ad that is already loaded is shown directly
        if (targetAd != null && targetAd.isAvailable()) {
            // The show is deferred to runWhenResumed with the resolved owner instead of running
            // inline.
            coordinator.runWhenResumed(fallbackOwner, showTask, callback);

            return;
        }

        CopyOnWriteArrayList filters = AdManager.primaryListeners();
        // A null customName becomes "" for filtering. LoadTask still receives the raw value and
        // decides the display name itself.
        LabelInfo2 labelInfo = LabelInfo2.Factory.fromConfig(usConfig, customName == null ? "" : customName);

        Iterator iterator = filters.iterator();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        while (iterator.hasNext()) {
            AdFilterResult filterResult = ((AdFilter) iterator.next()).check(labelInfo);
            if (filterResult.isBlocked()) {
                callback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + filterResult.getReason()));
                String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placementId),
                        kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + filterResult.getReason()));
                AdManager.logger().send(tag, map);

                return;
            }
        }

        // loadListener re-enters the show flow: onLoaded hands showTask to runWhenResumed, and
        // onLoadFailed reports to the callback.
        LoadListener loadListener = new LoadListener(callback, fallbackOwner, showTask);
        BaseOverlay createdAd = INSTANCE.createAdapter(usConfig);
        if (createdAd == null) {
            callback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String title = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placementId),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(title, map);

            return;
        }

        AdEventDispatcher listener = new AdEventDispatcher();
        // This binding uses the owner argument as given, not fallbackOwner.
        LifecycleBinder.bindToLifecycle(listener, loadListener, owner);
        createdAd.setEventListener(listener);
        createdAd.prepare(ActivityLog.getContextFor(activityProvider));
    }

    /**
     * Shows only an adapter that is already cached and never starts a load. A missing adapter is
     * reported to the callback instead. It filters with AdManager.secondaryListeners(), not the
     * primary list used by the two paths above.
     */
    public static final void showAdNow(String placementId, AdCallbackWrapper callback, String customName, LifecycleOwner owner, ActivityProvider activityProvider, AdDisplayOptions options) {

        AdConfig2 usConfig = AdRequestRegistry.INSTANCE.findConfig(placementId);
        LifecycleOwner fallbackOwner = null;

        if (usConfig == null) {
            callback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placementId),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(tag, map);
            return;
        }

        TextPair result = AppCoordinator.INSTANCE.checkLimits(usConfig.getAdapterName());
        if (result != null) {
            callback.onChanged(null, result);
            String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placementId),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), result.getFirst()),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), result.getSecond()));
            AdManager.logger().send(tag, map);
            return;
        }

        // This early check rejects before the filters run, so a request with nothing cached costs
        // no filter calls.
        if (TaskRegistry.forId(usConfig.getId()).getCachedAdapter() == null) {
            callback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placementId),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(tag, map);
            return;
        }

        CopyOnWriteArrayList filters = AdManager.secondaryListeners();
        LabelInfo2 labelInfo = LabelInfo2.Factory.fromConfig(usConfig, customName == null ? "" : customName);
        Iterator iterator = filters.iterator();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        while (iterator.hasNext()) {
            AdFilterResult result2 = ((AdFilter) iterator.next()).check(labelInfo);
            if (result2.isBlocked()) {
                callback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + result2.getReason()));
                String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placementId),
                        kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), String.valueOf(result2.getReason())));
                AdManager.logger().send(tag, map);
                return;
            }
        }

        String providerType = usConfig.getProviderType();
        // The cache is read again after the filters, and the adapter used is the one present at
        // this point. If it has gone since the first check, the request fails here.
        BaseOverlay baseOverlay = TaskRegistry.forId(usConfig.getId()).getCachedAdapter();
        if (baseOverlay == null) {
            callback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placementId),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(tag, map);
            return;
        }

        // The same owner resolution as showAdInternal, except fallbackOwner simply stays null when
        // there is neither an owner nor an activity.
        if (owner == null) {
            Activity activity = activityProvider.getActivity();
            if (activity != null) {
                fallbackOwner = ActivityLog.asLifecycleOwner(activity);
            }
        } else {
            fallbackOwner = owner;
        }

        // The lifecycle runnable is built for the resolved owner and the cached adapter. It is
        // handed to OnceRunnable, which holds it for the show step.
        AppCoordinator.LifecycleRunnable lifecycleProvider = new AppCoordinator.LifecycleRunnable(fallbackOwner, baseOverlay);
        OnceRunnable showTask = new OnceRunnable(baseOverlay, callback, activityProvider, customName, placementId, options, lifecycleProvider);

        AppCoordinator.INSTANCE.runWhenResumed(fallbackOwner, showTask, callback);
    }

    /**
     * Three outcomes: an unknown placement gives false, a positive CounterRegistry entry for the
     * placement gives true without looking at the adapter, and otherwise TaskRegistry decides. For
     * example, while LoadWithDelay holds the counter above zero for "home", canShow("home") is
     * true even before any adapter exists.
     */
    @Override
    public boolean canShow(String placementId) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        AdConfig2 usConfig = AdRequestRegistry.INSTANCE.findConfig(placementId);
        if (usConfig == null) {
            return false;
        }

        if (CounterRegistry.instance.isPositive(placementId)) {
            return true;
        }

        return TaskRegistry.forId(usConfig.getId()).isAvailable();
    }

    /**
     * An unknown placement reports false rather than failing.
     */
    @Override
    public boolean isLoading(String placementId) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        AdConfig2 usConfig = AdRequestRegistry.INSTANCE.findConfig(placementId);
        if (usConfig == null) {
            return false;
        }

        return TaskRegistry.forId(usConfig.getId()).isLoading();
    }

    /**
     * Returns without loading. The load runs later, when DelayedLoadCoroutine invokes the
     * runnable, which calls loadAdInternal with the callback wrapped as an ErrorCallback.
     */
    @Override
    public void loadInterstitial(Context context, String placementId, Map extra, LifecycleOwner owner, AdCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        ErrorCallback errorCallback = new ErrorCallback(callback);
        Runnable loadTask = () -> loadAdInternal(placementId, errorCallback, extra, context, owner);

        CoroutineLauncher.launch(getScope(), null, null, new DelayedLoadCoroutine(placementId, loadTask, null), 3, null);
    }

    /**
     * Although named for loading, the runnable runs showAdInternal, so a successful load ends with
     * the ad being shown. It uses the coordinator's scope directly, which is the same scope
     * getScope returns.
     */
    @Override
    public void loadRewarded(String placementId, String customData, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions options, Map extra, SystemStateListener callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        AdCallbackWrapper wrapper = new AdCallbackWrapper(callback);
        Runnable showTask = () -> showAdInternal(placementId, wrapper, extra, lifecycleOwner, activityProvider, customData, options);

        CoroutineLauncher.launch(AppCoordinator.INSTANCE.getScope(), null, null, new DelayedShowCoroutine(placementId, showTask, null), 3, null);
    }

    /**
     * All of the work is in PrefetchTask, which reuses a cached or in-flight adapter before
     * falling back to loadInterstitial.
     */
    @Override
    public void loadBanner(Context context, String placementId, Map extra, LifecycleOwner lifecycleOwner, AdCallback callback) {

        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        CoroutineLauncher.launch(getScope(), null, null, new PrefetchTask(placementId, callback, context, extra, lifecycleOwner, null), 3, null);
    }


    /**
     * The switch compares adapterName.hashCode() with each case label, and the equals check in the
     * case rejects a different name that happens to share the hash. Each matching name maps to one
     * factory method on the tracker. Any other name leaves the result null.
     */
    public final BaseOverlay createAdapter(AdConfig2 adConfig) {
        AbstractTracker adFactory = AdAdapterFactoryProvider.tracker();
        String adapterName = adConfig.getAdapterName();

        // Pick the factory method matching the adapter name
        BaseOverlay baseOverlay = null;
        switch (adapterName.hashCode()) {

            case 108417:
                if (adapterName.equals(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                    baseOverlay = adFactory.fetchAd(adConfig);
                }
                break;
            case 112202875:
                if (adapterName.equals(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                    baseOverlay = adFactory.fetchSecondary(adConfig);
                }
                break;
            case -895866265:
                if (adapterName.equals(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                    baseOverlay = adFactory.fetchFallback(adConfig);
                }
                break;
            case -985760068:
                if (adapterName.equals(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                    baseOverlay = adFactory.fetchPromo(adConfig);
                }
                break;
            case -1396342996:
                if (adapterName.equals(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                    baseOverlay = adFactory.fetchConfig(adConfig);
                }
                break;

        }

        // A null result is logged with the config's adapter class name and still returned. Callers
        // check for null and report the failure themselves.
        if (baseOverlay == null) {
            Logger2.warn(
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + adConfig.getAdapterClassName() + "]");
        }

        return baseOverlay;
    }

    public final CoroutineScope getScope() {
        return AppCoordinator.INSTANCE.getScope();
    }

    /**
     * Returns the adapter TaskRegistry has in progress for the placement, not the cached one, or
     * null for an unknown placement.
     */
    public final BaseOverlay findAd(String placementId) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        AdConfig2 usConfig = AdRequestRegistry.INSTANCE.findConfig(placementId);
        if (usConfig == null) {
            return null;
        }

        return TaskRegistry.forId(usConfig.getId()).getLoading();
    }

    /**
     * Returns the cached adapter, the same one canShow and the show paths rely on.
     */
    public final BaseOverlay findFallbackAd(String placementId) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        AdConfig2 usConfig = AdRequestRegistry.INSTANCE.findConfig(placementId);
        if (usConfig == null) {
            return null;
        }

        return TaskRegistry.forId(usConfig.getId()).getCachedAdapter();
    }

    /**
     * Like the other entry points, it wraps the listener and defers the work: showAdNow runs
     * inside DelayedRunCoroutine, which, unlike the load and show coroutines above, is not given
     * the placement id.
     */
    public void showAdAsync(String placementId, String customName, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions adDisplayOptions, SystemStateListener systemStateListener) {

        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        AdCallbackWrapper normalized = new AdCallbackWrapper(systemStateListener);

        Runnable showRunnable = () -> showAdNow(placementId, normalized, customName, lifecycleOwner, activityProvider, adDisplayOptions);

        CoroutineLauncher.launch(getScope(), null, null, new DelayedRunCoroutine(showRunnable, null), 3, null);
    }
}
