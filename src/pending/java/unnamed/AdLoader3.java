package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.TuplesKt;
import android.app.Activity;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdLoader3 extends AdProvider2 {

    public static final AdLoader3 INSTANCE = new AdLoader3();

    public static final String PRIMARY_TEXT = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TEXT = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    private final CoroutineScope getScope() {
        CoroutineScope scope;
        scope = AdPolicy.instance.getScope();
        return scope;
    }

    public static final void performLoadInterstitial(String key, ErrorCallback callback, LifecycleOwner lifecycleOwner, Context context, Map customParams) {
        SyncParams syncParams = AdRequestRegistry.instance.get(key);
        AdEventDispatcher adEventDispatcher = null;
        if (syncParams == null) {
            callback.onFailure(null,
                    new AdError2(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AnalyticsLogger.instance.getLogger().log(event, params);
            return;
        }
        AdError2 checkLimits = AdPolicy.instance.checkLimits(syncParams.getPlacement());
        if (checkLimits != null) {
            callback.onFailure(null, checkLimits);
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), checkLimits.getCode()),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), checkLimits.getMessage()));
            AnalyticsLogger.instance.getLogger().log(event, params);
            return;
        }
        CopyOnWriteArrayList thirdPartyFilters = AnalyticsLogger.instance.getThirdPartyFilters();
        LabelInfo2 labelInfo = LabelInfo2.INSTANCE.create(syncParams, "");
        Iterator iterator = thirdPartyFilters.iterator();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        while (iterator.hasNext()) {
            AdFilterResult filterResult = ((AdFilter) iterator.next()).check(labelInfo);
            if (filterResult.isBlocked()) {
                callback.onFailure(null,
                        new AdError2(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + filterResult.getReason()));
                String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + filterResult.getReason()));
                AnalyticsLogger.instance.getLogger().log(event, params);
                return;
            }
        }
        PrioritySyncTask existingTask = SyncTracker.instance.findTask(syncParams.getKey());
        if (existingTask != null) {
            Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + existingTask.getTag() + "]");
            SyncListener listener = existingTask.getListener();
            if (listener instanceof AdEventDispatcher) {
                adEventDispatcher = (AdEventDispatcher) listener;
            }
            if (adEventDispatcher != null) {
                INSTANCE.attachLifecycle(adEventDispatcher, callback, lifecycleOwner);
            }
            return;
        }
        Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + syncParams.getName()
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + syncParams.getKey() + ")");
        PrioritySyncTask prioritySyncTask = new PrioritySyncTask(syncParams);
        AdLoader3 adLoader3 = INSTANCE;
        prioritySyncTask.setRequestId(String.valueOf(adLoader3.nextRequestId()));
        AdEventDispatcher newDispatcher = new AdEventDispatcher();
        prioritySyncTask.setListener(newDispatcher);
        adLoader3.attachLifecycle(newDispatcher, callback, lifecycleOwner);
        prioritySyncTask.start(context, customParams);
    }

    public static final void performLoadRewarded(String key, AdCallbackWrapper callbackWrapper, String nameExtra, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, ClientContext clientContext, Map customParams) {
        SyncParams syncParams = AdRequestRegistry.instance.get(key);
        LifecycleOwner owner = null;
        if (syncParams == null) {
            callbackWrapper.onFailure(null,
                    new AdError2(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AnalyticsLogger.instance.getLogger().log(event, params);
            return;
        }
        List adapters = syncParams.getAdapters();
        if (adapters.isEmpty()) {
            callbackWrapper.onFailure(null,
                    new AdError2(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AnalyticsLogger.instance.getLogger().log(event, params);
            return;
        }
        AdError2 checkLimits = AdPolicy.instance.checkLimits(syncParams.getPlacement());
        if (checkLimits != null) {
            callbackWrapper.onFailure(null, checkLimits);
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), checkLimits.getCode()),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), checkLimits.getMessage()));
            AnalyticsLogger.instance.getLogger().log(event, params);
            return;
        }
        // A running task with a ready adapter is shown directly instead of loading again
        if (SyncTracker.instance.getRunningTask(syncParams.getKey()) != null) {
            Iterator adapterIterator = adapters.iterator();
            AdAdapterCallback readyAdapter;
            do {
                if (!adapterIterator.hasNext()) {
                    readyAdapter = null;
                    break;
                }
                AdAdapterContext adapterContext = (AdAdapterContext) adapterIterator.next();
                readyAdapter = TaskRegistry.instance.getAdCallback(adapterContext.getAdapterId()).getReadyAdapter();
            } while (readyAdapter == null);
            if (readyAdapter != null) {
                INSTANCE.loadWithDelay(key, nameExtra, activityProvider, lifecycleOwner, displayOptions, clientContext);
                return;
            }
        }
        Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + syncParams.getName() + "]");
        LoadCallback loadCallback = new LoadCallback(callbackWrapper, key, nameExtra, activityProvider, lifecycleOwner, displayOptions, clientContext);
        if (lifecycleOwner == null) {
            Activity findActivity = ActivityLog.findActivity(ActivityLog.getContextFor(activityProvider));
            if (findActivity instanceof LifecycleOwner) {
                owner = (LifecycleOwner) findActivity;
            }
        } else {
            owner = lifecycleOwner;
        }
        INSTANCE.loadInterstitial(ActivityLog.getContextFor(activityProvider), key, customParams, owner, loadCallback);
    }

    // Persistent request counter, starting above 20000
    private final int nextRequestId() {
        MMKV store = CounterStore.instance.getStore();
        int i;
        synchronized (this) {
            String decode = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            i = store.getInt(decode, 20000) + 1;
            store.putInt(decode, i);
        }
        return i;
    }

    public static final void performLoadWithDelay(String key, AdCallbackWrapper callbackWrapper, String nameExtra, LifecycleOwner lifecycleOwner, ActivityProvider activityProvider, AdDisplayOptions displayOptions) {
        SyncParams syncParams = AdRequestRegistry.instance.get(key);
        LifecycleOwner owner = null;
        if (syncParams == null) {
            callbackWrapper.onFailure(null,
                    new AdError2(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AnalyticsLogger.instance.getLogger().log(event, params);
            return;
        }
        PrioritySyncTask loadedTask = SyncTracker.instance.getLoadedTask(syncParams.getKey());
        if (loadedTask == null) {
            callbackWrapper.onFailure(null,
                    new AdError2(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AnalyticsLogger.instance.getLogger().log(event, params);
            return;
        }
        List adapters = loadedTask.getParams().getAdapters();
        if (adapters.isEmpty()) {
            callbackWrapper.onFailure(null,
                    new AdError2(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AnalyticsLogger.instance.getLogger().log(event, params);
            return;
        }
        AdError2 checkLimits = AdPolicy.instance.checkLimits(syncParams.getPlacement());
        if (checkLimits != null) {
            callbackWrapper.onFailure(null, checkLimits);
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), checkLimits.getCode()),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), checkLimits.getMessage()));
            AnalyticsLogger.instance.getLogger().log(event, params);
            return;
        }
        CopyOnWriteArrayList secondaryFilters = AnalyticsLogger.instance.getSecondaryFilters();
        LabelInfo2 labelInfo = LabelInfo2.INSTANCE.create(syncParams, nameExtra == null ? "" : nameExtra);
        Iterator iterator = secondaryFilters.iterator();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        while (iterator.hasNext()) {
            AdFilterResult filterResult = ((AdFilter) iterator.next()).check(labelInfo);
            if (filterResult.isBlocked()) {
                callbackWrapper.onFailure(null,
                        new AdError2(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + filterResult.getReason()));
                String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + filterResult.getReason()));
                AnalyticsLogger.instance.getLogger().log(event, params);
                return;
            }
        }
        Iterator adapterIterator = adapters.iterator();
        AdAdapterCallback cachedAdapter;
        do {
            if (!adapterIterator.hasNext()) {
                cachedAdapter = null;
                break;
            }
            AdAdapterContext adapterContext = (AdAdapterContext) adapterIterator.next();
            cachedAdapter = TaskRegistry.instance.getAdCallback(adapterContext.getAdapterId()).getCachedAdapter();
        } while (cachedAdapter == null);
        if (cachedAdapter == null) {
            callbackWrapper.onFailure(null,
                    new AdError2(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AnalyticsLogger.instance.getLogger().log(event, params);
            return;
        }
        if (lifecycleOwner == null) {
            Activity activity = activityProvider.getActivity();
            if (activity != null) {
                owner = ActivityLog.asLifecycleOwner(activity);
            }
        } else {
            owner = lifecycleOwner;
        }
        AdPolicy.AdapterTask adapterTask = new AdPolicy.AdapterTask(owner, cachedAdapter);
        OnceRunnable onceRunnable = new OnceRunnable(cachedAdapter, callbackWrapper, activityProvider, nameExtra, key, displayOptions, adapterTask);
        AdPolicy.instance.runWhenReady(owner, onceRunnable, callbackWrapper);
    }

    @Override
    public boolean canShow(String placement) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (PendingCounter.instance.isPositive(placement)) {
            return true;
        }
        String resolveKey = AdRequestRegistry.instance.resolveKey(placement);
        return SyncTracker.instance.isActive(resolveKey);
    }

    @Override
    public boolean isLoading(String placement) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String resolveKey = AdRequestRegistry.instance.resolveKey(placement);
        return SyncTracker.instance.isRunning(resolveKey);
    }

    @Override
    public void loadInterstitial(Context context, String str, Map map, LifecycleOwner lifecycleOwner, SyncListener syncListener) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        ErrorCallback errorCallback = new ErrorCallback(syncListener);
        Runnable runnable = () -> performLoadInterstitial(str, errorCallback, lifecycleOwner, context, map);
        BuildersKt__Builders_commonKt.launch$default(getScope(), null, null, new DelayedLoadCoroutine(str, runnable, null), 3, null);
    }

    @Override
    public void loadRewarded(String str, String str2, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions adDisplayOptions, Map map, ClientContext clientContext) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AdCallbackWrapper adCallbackWrapper = new AdCallbackWrapper(clientContext);
        Runnable runnable = () -> performLoadRewarded(str, adCallbackWrapper, str2, activityProvider, lifecycleOwner, adDisplayOptions, clientContext, map);
        BuildersKt__Builders_commonKt.launch$default(getScope(), null, null, new DelayedShowCoroutine(str, runnable, null), 3, null);
    }

    @Override
    public void loadBanner(Context context, String str, Map map, LifecycleOwner lifecycleOwner, SyncListener syncListener) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        BuildersKt__Builders_commonKt.launch$default(getScope(), null, null, new PreloadCoroutine(str, syncListener, context, map, lifecycleOwner, null), 3, null);
    }

    public final void attachLifecycle(AdEventDispatcher adEventDispatcher, SyncListener listener, LifecycleOwner lifecycleOwner) {
        adEventDispatcher.addListener(listener);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new DestroyObserver(adEventDispatcher, listener));
            return;
        }
        Logger2.warn(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }

    public void loadWithDelay(String str, String str2, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions adDisplayOptions, ClientContext clientContext) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AdCallbackWrapper adCallbackWrapper = new AdCallbackWrapper(clientContext);
        Runnable runnable = () -> performLoadWithDelay(str, adCallbackWrapper, str2, lifecycleOwner, activityProvider, adDisplayOptions);
        BuildersKt__Builders_commonKt.launch$default(getScope(), null, null, new DelayedRunCoroutine(runnable, null), 3, null);
    }
}
