package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.TuplesKt;
import android.app.Activity;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ResourceRouter extends AdProvider2 {
    public static final ResourceRouter INSTANCE = new ResourceRouter();

    public static final String TAG = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String TAG_SECONDARY = StringCipher.decode(new byte[]{}, new byte[]{});

    @Override
    public boolean canShow(String adId) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        SyncParams info = AdRequestRegistry.INSTANCE.lookup(adId);
        if (info == null) {
            return false;
        }
        if (CounterRegistry.instance.isPositive(adId)) {
            return true;
        }
        if (!info.isPaged()) {
            return AdProvider.INSTANCE.canShow(adId);
        }
        return EntryCache.instance.contains(info.getCacheKey());
    }

    @Override
    public boolean isLoading(String adId) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        SyncParams info = AdRequestRegistry.INSTANCE.lookup(adId);
        if (info == null) {
            return false;
        }
        if (!info.isPaged()) {
            return AdProvider.INSTANCE.isLoading(adId);
        }
        PageLoader loader = (PageLoader) EntryCache.instance.get(info.getCacheKey());
        if (loader != null) {
            return loader.pickBest() != null;
        }
        return false;
    }

    private final CoroutineScope getScope() {
        return AdPolicy.instance.getScope();
    }

    @Override
    public void loadInterstitial(Context context, String adId, Map extras, LifecycleOwner lifecycleOwner, SyncListener syncListener) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        AdCallbackWrapper wrapper = new AdCallbackWrapper(syncListener);
        Runnable task = () -> resolveAndLoad(adId, wrapper, context, extras, lifecycleOwner, syncListener);
        CoroutineLauncher.launch(getScope(), null, null, new DelayedRunCoroutine(adId, task, null), 3, null);
    }

    @Override
    public void loadRewarded(String adId, String tag, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, Map extras, ClientContext clientContext) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        ShowCallbackWrapper wrapper = new ShowCallbackWrapper(clientContext);
        Runnable task = () -> resolveAndDispatch(adId, wrapper, tag, activityProvider, lifecycleOwner, displayOptions, extras, clientContext);
        CoroutineLauncher.launch(AdPolicy.instance.getScope(), null, null, new DelayedRunCoroutineB(adId, task, null), 3, null);
    }

    @Override
    public void loadBanner(Context context, String adId, Map extras, LifecycleOwner lifecycleOwner, SyncListener syncListener) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        CoroutineLauncher.launch(getScope(), null, null, new OpenUrlCoroutine(adId, syncListener, context, extras, lifecycleOwner, null), 3, null);
    }

    // Persistent counter; the first id handed out is 21001.
    public final int nextRequestId() {
        MMKV mmkv = UsageStatsStore.instance.getStore();
        synchronized (this) {
            int currentId = mmkv.getInt(StringCipher.decode(new byte[]{}, new byte[]{}), 21000) + 1;
            mmkv.putInt(StringCipher.decode(new byte[]{}, new byte[]{}), currentId);
            return currentId;
        }
    }

    public void startResolve(String adId, String tag, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, ClientContext clientContext) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        ShowCallbackWrapper wrapper = new ShowCallbackWrapper(clientContext);
        Runnable task = () -> {
            resolveWithListener(adId, wrapper, tag, activityProvider, lifecycleOwner, displayOptions, clientContext);
        };
        CoroutineLauncher.launch(getScope(), null, null, new StartResolveCoroutine(task, null), 3, null);
    }

    public static final void resolveAndLoad(String adId, AdCallbackWrapper loadCallback, Context context, Map extras, LifecycleOwner lifecycleOwner, SyncListener syncListener) {
        SyncParams info = AdRequestRegistry.INSTANCE.find(adId);
        if (info == null) {
            loadCallback.onError(null, new AdError2(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            String str = StringCipher.decode(new byte[]{}, new byte[]{});
            Map p = kotlin.collections.MapsKt.mapOf(
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), adId),
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}))
            );
            AnalyticsLogger.INSTANCE.getLogger().log(str, p);
        } else if (!info.isPaged()) {
            AdProvider.INSTANCE.loadInterstitial(context, adId, extras, lifecycleOwner, syncListener);
        } else {
            AdError2 error = AdPolicy.instance.checkLimits(info.getPlacement());
            if (error != null) {
                loadCallback.onError(null, error);
                String str2 = StringCipher.decode(new byte[]{}, new byte[]{});
                Map p2 = kotlin.collections.MapsKt.mapOf(
                        TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), adId),
                        TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                        TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), error.getCode()),
                        TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), error.getDetail())
                );
                AnalyticsLogger.INSTANCE.getLogger().log(str2, p2);
                return;
            }
            CopyOnWriteArrayList filters = AnalyticsLogger.INSTANCE.getPrimaryFilters();
            LabelInfo labelInfo = LabelInfo.FACTORY.create(info, "");
            Iterator iter = filters.iterator();
            StringCipher.decode(new byte[]{}, new byte[]{});
            while (iter.hasNext()) {
                AdFilterResult result = ((AdFilter) iter.next()).filter(labelInfo);
                if (result.isBlocked()) {
                    loadCallback.onError(null, new AdError2(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + result.getMessage()));
                    String str3 = StringCipher.decode(new byte[]{}, new byte[]{});
                    Map p3 = kotlin.collections.MapsKt.mapOf(
                            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), adId),
                            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + result.getMessage())
                    );
                    AnalyticsLogger.INSTANCE.getLogger().log(str3, p3);
                    return;
                }
            }
            PageLoader loader = (PageLoader) EntryCache.instance.getExisting(info.getCacheKey());
            if (loader != null) {
                Logger2.debug(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getTag() + "]");
                SyncListener syncListener2 = loader.getListener();
                AdEventDispatcher advDispatcher = null;
                if (syncListener2 instanceof AdEventDispatcher) {
                    advDispatcher = (AdEventDispatcher) syncListener2;
                }
                if (advDispatcher != null) {
                    LifecycleBinder.bindToLifecycle(advDispatcher, loadCallback, lifecycleOwner);
                    return;
                }
                return;
            }
            PageLoader newLoader = new PageLoader(info);
            ResourceRouter resourceRouter = INSTANCE;
            newLoader.setTag(String.valueOf(resourceRouter.nextRequestId()));
            AdEventDispatcher advDispatcher2 = new AdEventDispatcher();
            newLoader.setListener(advDispatcher2);
            LifecycleBinder.bindToLifecycle(advDispatcher2, loadCallback, lifecycleOwner);
            newLoader.load(context, extras);
        }
    }

    public static final void resolveAndDispatch(String adId, ShowCallbackWrapper adCallback, String tag, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, Map extras, ClientContext clientContext) {
        SyncParams info = AdRequestRegistry.INSTANCE.find(adId);
        if (info == null) {
            adCallback.onError(null, new AdError2(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            String str = StringCipher.decode(new byte[]{}, new byte[]{});
            Map p = kotlin.collections.MapsKt.mapOf(
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), adId),
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}))
            );
            AnalyticsLogger.INSTANCE.getLogger().log(str, p);
        } else if (!info.isPaged()) {
            AdProvider.INSTANCE.loadRewarded(adId, tag, activityProvider, lifecycleOwner, displayOptions, extras, clientContext);
        } else {
            PageLoader loader = (PageLoader) EntryCache.instance.peek(info.getCacheKey());
            if (loader != null) {
                SyncParams picked = loader.pickBest();
                if (picked != null) {
                    AdProvider.INSTANCE.showAdAsync(picked.getAdId(), adId, activityProvider, lifecycleOwner, displayOptions, clientContext);
                    return;
                }
            }
            Logger2.debug(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + info.getAdId() + "]");
            // Nothing ready yet: load first, the callback shows once loading succeeds.
            ResolveCallback callback = new ResolveCallback(adCallback, adId, tag, activityProvider, lifecycleOwner, displayOptions, clientContext);
            LifecycleOwner owner;
            if (lifecycleOwner == null) {
                Activity activity = ContextHelper.findActivity(ContextHelper.getContext(activityProvider));
                if (activity instanceof LifecycleOwner) {
                    owner = (LifecycleOwner) activity;
                } else {
                    owner = null;
                }
            } else {
                owner = lifecycleOwner;
            }
            INSTANCE.loadInterstitial(ContextHelper.getContext(activityProvider), adId, extras, owner, callback);
        }
    }

    public static final void resolveWithListener(String adId, ShowCallbackWrapper adCallback, String tag, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, ClientContext clientContext) {
        SyncParams info = AdRequestRegistry.INSTANCE.find(adId);
        if (info == null) {
            adCallback.onError(null, new AdError2(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            String str = StringCipher.decode(new byte[]{}, new byte[]{});
            Map p = kotlin.collections.MapsKt.mapOf(
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), adId),
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                    TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}))
            );
            AnalyticsLogger.INSTANCE.getLogger().log(str, p);
        } else if (!info.isPaged()) {
            AdProvider.INSTANCE.showAdAsync(adId, tag, activityProvider, lifecycleOwner, displayOptions, clientContext);
        } else {
            CopyOnWriteArrayList filters = AnalyticsLogger.INSTANCE.getSecondaryFilters();
            LabelInfo labelInfo = LabelInfo.FACTORY.create(info, tag != null ? tag : "");
            Iterator iter = filters.iterator();
            StringCipher.decode(new byte[]{}, new byte[]{});
            while (iter.hasNext()) {
                AdFilterResult result = ((AdFilter) iter.next()).filter(labelInfo);
                if (result.isBlocked()) {
                    adCallback.onError(null, new AdError2(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + result.getMessage()));
                    String str2 = StringCipher.decode(new byte[]{}, new byte[]{});
                    Map p2 = kotlin.collections.MapsKt.mapOf(
                            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), adId),
                            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + result.getMessage())
                    );
                    AnalyticsLogger.INSTANCE.getLogger().log(str2, p2);
                    return;
                }
            }
            PageLoader loader = (PageLoader) EntryCache.instance.peek(info.getCacheKey());
            if (loader == null) {
                adCallback.onError(null, new AdError2(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
                String str3 = StringCipher.decode(new byte[]{}, new byte[]{});
                Map p3 = kotlin.collections.MapsKt.mapOf(
                        TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), adId),
                        TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                        TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                        TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}))
                );
                AnalyticsLogger.INSTANCE.getLogger().log(str3, p3);
                return;
            }
            SyncParams picked = loader.pickBest();
            if (picked == null) {
                adCallback.onError(null, new AdError2(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
                String str4 = StringCipher.decode(new byte[]{}, new byte[]{});
                Map p4 = kotlin.collections.MapsKt.mapOf(
                        TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), adId),
                        TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                        TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
                        TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}))
                );
                AnalyticsLogger.INSTANCE.getLogger().log(str4, p4);
                return;
            }
            AdProvider.INSTANCE.showAdAsync(picked.getAdId(), tag == null || tag.length() == 0 ? adId : tag, activityProvider, lifecycleOwner, displayOptions, clientContext);
        }
    }
}
