/*
 * Decides, per ad id, whether a request is handled by AdProvider or through paged loading with
 * PageLoader instances kept in EntryCache. Each public load method wraps the caller's listener,
 * packs the work into a Runnable and launches a coroutine that waits on AppCoordinator.retryLoop
 * before running it. The static resolve methods then look up the id's section in AdRequestRegistry
 * and branch on isPaged. Paged requests pass limit checks and filter lists before a loader is
 * reused or created. Each refusal both calls the listener and sends a log event through AdManager.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlin.TuplesKt;
import android.app.Activity;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ResourceRouter extends AdProvider2 {
    /**
     * Single shared router; the static resolve methods call back into it through this field.
     */
    public static final ResourceRouter INSTANCE = new ResourceRouter();

    public static final String TAG = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    public static final String TAG_SECONDARY = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    /**
     * Returns false for an unknown id, and true while any load for it is still waiting in a
     * counting coroutine, before readiness is checked. Otherwise non-paged ids ask AdProvider, and
     * paged ids check only whether EntryCache holds an entry under the section title.
     */
    @Override
    public boolean canShow(String adId) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        ConfigStore.Section info = AdRequestRegistry.INSTANCE.get(adId);
        if (info == null) {
            return false;
        }
        if (CounterRegistry.instance.isPositive(adId)) {
            return true;
        }
        if (!info.isPaged()) {
            return AdProvider.INSTANCE.canShow(adId);
        }
        return EntryCache.INSTANCE.contains(info.getTitle());
    }

    /**
     * Unknown ids give false; non-paged ids are answered by AdProvider.
     */
    @Override
    public boolean isLoading(String adId) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        ConfigStore.Section info = AdRequestRegistry.INSTANCE.get(adId);
        if (info == null) {
            return false;
        }
        // Paged ids count as loading when a cached loader has a best entry to pick; no loader
        // gives false.
        if (!info.isPaged()) {
            return AdProvider.INSTANCE.isLoading(adId);
        }
        PageLoader loader = (PageLoader) EntryCache.INSTANCE.peek(info.getTitle());
        if (loader != null) {
            return loader.pickBest() != null;
        }
        return false;
    }

    private final CoroutineScope getScope() {
        return AppCoordinator.INSTANCE.getScope();
    }

    /**
     * Gives resolveAndLoad both the wrapped and the raw listener. The wrapper receives failures
     * and paged results, and the raw listener goes to AdProvider for non-paged sections.
     * DelayedRunCoroutine gets the id, so canShow turns true until the wait ends.
     */
    @Override
    public void loadInterstitial(Context context, String adId, Map extras, LifecycleOwner lifecycleOwner, AdCallback syncListener) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        ErrorCallback wrapper = new ErrorCallback(syncListener);
        Runnable task = () -> resolveAndLoad(adId, wrapper, context, extras, lifecycleOwner, syncListener);
        CoroutineLauncher.launch(getScope(), null, null, new DelayedRunCoroutine(adId, task, null), 3, null);
    }

    /**
     * Same pattern with an AdCallbackWrapper over clientContext. DelayedRunCoroutineB counts the
     * id, waits, and then runs resolveAndDispatch.
     */
    @Override
    public void loadRewarded(String adId, String tag, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, Map extras, SystemStateListener clientContext) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AdCallbackWrapper wrapper = new AdCallbackWrapper(clientContext);
        Runnable task = () -> resolveAndDispatch(adId, wrapper, tag, activityProvider, lifecycleOwner, displayOptions, extras, clientContext);
        CoroutineLauncher.launch(AppCoordinator.INSTANCE.getScope(), null, null, new DelayedRunCoroutineB(adId, task, null), 3, null);
    }

    /**
     * No wrapper or Runnable here; OpenUrlCoroutine holds the arguments and does the waiting,
     * counting and branching itself.
     */
    @Override
    public void loadBanner(Context context, String adId, Map extras, LifecycleOwner lifecycleOwner, AdCallback syncListener) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        CoroutineLauncher.launch(getScope(), null, null, new OpenUrlCoroutine(adId, syncListener, context, extras, lifecycleOwner, null), 3, null);
    }

    // Persistent counter; the first id handed out is 21001.
    public final int nextRequestId() {
        MMKV mmkv = CounterStore.INSTANCE.getStore();
        // The lock is taken on the router instance, so two callers in this process cannot read the
        // same value before either of them writes. A stored Integer.MAX_VALUE would wrap to a
        // negative id.
        synchronized (this) {
            int currentId = mmkv.getInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}), 21000) + 1;
            // Written back before returning, so the call after one that returned 21001 yields
            // 21002.
            mmkv.putInt(XorCipher.decodeToString(new byte[]{}, new byte[]{}), currentId);
            return currentId;
        }
    }

    /**
     * Reached after a load has finished through ResolveCallback. StartResolveCoroutine waits on
     * retryLoop without touching CounterRegistry, then runs resolveWithListener.
     */
    public void startResolve(String adId, String tag, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, SystemStateListener clientContext) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        AdCallbackWrapper wrapper = new AdCallbackWrapper(clientContext);
        Runnable task = () -> {
            resolveWithListener(adId, wrapper, tag, activityProvider, lifecycleOwner, displayOptions, clientContext);
        };
        CoroutineLauncher.launch(getScope(), null, null, new StartResolveCoroutine(task, null), 3, null);
    }

    /**
     * Runs after the wait. Unknown ids fail with a log event, and non-paged ids go to AdProvider
     * with the raw listener. Paged ids must pass AppCoordinator.checkLimits on the section slug
     * and every primary filter before a loader is reused or created. Each refusal reports to
     * loadCallback and stops.
     */
    public static final void resolveAndLoad(String adId, ErrorCallback loadCallback, Context context, Map extras, LifecycleOwner lifecycleOwner, AdCallback syncListener) {
        ConfigStore.Section info = AdRequestRegistry.INSTANCE.find(adId);
        if (info == null) {
            loadCallback.onFailed(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String str = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map p = kotlin.collections.MapsKt.mapOf(
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), adId),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}))
            );
            AdManager.logger().send(str, p);
        } else if (!info.isPaged()) {
            AdProvider.INSTANCE.loadInterstitial(context, adId, extras, lifecycleOwner, syncListener);
        } else {
            // A non-null pair means refused. Its first and second values are passed to the
            // listener as the error and copied into the log event.
            TextPair error = AppCoordinator.INSTANCE.checkLimits(info.getSlug());
            if (error != null) {
                loadCallback.onFailed(null, error);
                String str2 = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                Map p2 = kotlin.collections.MapsKt.mapOf(
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), adId),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), error.getFirst()),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), error.getSecond())
                );
                AdManager.logger().send(str2, p2);
                return;
            }
            // CopyOnWriteArrayList iterators work on a snapshot, so filters added or removed while
            // this loop runs do not affect it. The first filter that blocks ends the request, and
            // later filters are not asked.
            CopyOnWriteArrayList filters = AdManager.primaryListeners();
            // Primary filters see the section with an empty tag.
            LabelInfo2 labelInfo = LabelInfo2.Factory.fromItem(info, "");
            Iterator iter = filters.iterator();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            while (iter.hasNext()) {
                AdFilterResult result = ((AdFilter) iter.next()).check(labelInfo);
                if (result.isBlocked()) {
                    loadCallback.onFailed(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + result.getReason()));
                    String str3 = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    Map p3 = kotlin.collections.MapsKt.mapOf(
                            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), adId),
                            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + result.getReason())
                    );
                    AdManager.logger().send(str3, p3);
                    return;
                }
            }
            // An existing loader for the section title is joined instead of starting a second
            // load.
            PageLoader loader = (PageLoader) EntryCache.INSTANCE.getExisting(info.getTitle());
            if (loader != null) {
                Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + loader.getTag() + "]");
                AdCallback syncListener2 = loader.getListener();
                AdEventDispatcher advDispatcher = null;
                // Only an AdEventDispatcher listener can take the new callback; with any other
                // listener the method returns without calling loadCallback.
                if (syncListener2 instanceof AdEventDispatcher) {
                    advDispatcher = (AdEventDispatcher) syncListener2;
                }
                if (advDispatcher != null) {
                    LifecycleBinder.bindToLifecycle(advDispatcher, loadCallback, lifecycleOwner);
                    return;
                }
                return;
            }
            // A new loader gets a fresh request id as its tag. Its dispatcher is bound to the
            // callback before load starts, so any event that load raises already has the callback
            // attached.
            PageLoader newLoader = new PageLoader(info);
            ResourceRouter resourceRouter = INSTANCE;
            newLoader.setTag(String.valueOf(resourceRouter.nextRequestId()));
            AdEventDispatcher advDispatcher2 = new AdEventDispatcher();
            newLoader.setListener(advDispatcher2);
            LifecycleBinder.bindToLifecycle(advDispatcher2, loadCallback, lifecycleOwner);
            newLoader.load(context, extras);
        }
    }

    /**
     * Unknown ids fail and non-paged ids go to AdProvider.loadRewarded. A paged section is shown
     * at once, using the entry's title and the id, when a cached loader has a best entry.
     * Otherwise the section is loaded through loadInterstitial with a ResolveCallback, whose
     * success path reaches resolveWithListener by way of startResolve.
     */
    public static final void resolveAndDispatch(String adId, AdCallbackWrapper adCallback, String tag, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, Map extras, SystemStateListener clientContext) {
        ConfigStore.Section info = AdRequestRegistry.INSTANCE.find(adId);
        if (info == null) {
            adCallback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String str = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map p = kotlin.collections.MapsKt.mapOf(
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), adId),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}))
            );
            AdManager.logger().send(str, p);
        } else if (!info.isPaged()) {
            AdProvider.INSTANCE.loadRewarded(adId, tag, activityProvider, lifecycleOwner, displayOptions, extras, clientContext);
        } else {
            PageLoader loader = (PageLoader) EntryCache.INSTANCE.peek(info.getTitle());
            if (loader != null) {
                ConfigStore.Section picked = loader.pickBest();
                if (picked != null) {
                    AdProvider.INSTANCE.showAdAsync(picked.getTitle(), adId, activityProvider, lifecycleOwner, displayOptions, clientContext);
                    return;
                }
            }
            Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + info.getTitle() + "]");
            // Nothing ready yet: load first, the callback shows once loading succeeds.
            ResolveCallback callback = new ResolveCallback(adCallback, adId, tag, activityProvider, lifecycleOwner, displayOptions, clientContext);
            // Without an owner, the activity behind activityProvider is used when it is a
            // LifecycleOwner; otherwise null is passed on.
            LifecycleOwner owner;
            if (lifecycleOwner == null) {
                Activity activity = ActivityLog.findActivity(ActivityLog.getContextFor(activityProvider));
                if (activity instanceof LifecycleOwner) {
                    owner = (LifecycleOwner) activity;
                } else {
                    owner = null;
                }
            } else {
                owner = lifecycleOwner;
            }
            // This goes through loadInterstitial, so the id is waited on and counted again, and
            // limits and primary filters are applied in resolveAndLoad.
            INSTANCE.loadInterstitial(ActivityLog.getContextFor(activityProvider), adId, extras, owner, callback);
        }
    }

    /**
     * Final display step, reached through startResolve. Unlike resolveAndDispatch it never loads.
     * A paged section needs every secondary filter to pass, a cached loader and a best entry, and
     * each missing piece fails with its own log event.
     */
    public static final void resolveWithListener(String adId, AdCallbackWrapper adCallback, String tag, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, SystemStateListener clientContext) {
        ConfigStore.Section info = AdRequestRegistry.INSTANCE.find(adId);
        if (info == null) {
            adCallback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String str = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map p = kotlin.collections.MapsKt.mapOf(
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), adId),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}))
            );
            AdManager.logger().send(str, p);
        } else if (!info.isPaged()) {
            AdProvider.INSTANCE.showAdAsync(adId, tag, activityProvider, lifecycleOwner, displayOptions, clientContext);
        } else {
            CopyOnWriteArrayList filters = AdManager.secondaryListeners();
            // Secondary filters get the caller's tag, or an empty string when it is null.
            LabelInfo2 labelInfo = LabelInfo2.Factory.fromItem(info, tag != null ? tag : "");
            Iterator iter = filters.iterator();
            XorCipher.decodeToString(new byte[]{}, new byte[]{});
            while (iter.hasNext()) {
                AdFilterResult result = ((AdFilter) iter.next()).check(labelInfo);
                if (result.isBlocked()) {
                    adCallback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + result.getReason()));
                    String str2 = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                    Map p2 = kotlin.collections.MapsKt.mapOf(
                            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), adId),
                            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}) + result.getReason())
                    );
                    AdManager.logger().send(str2, p2);
                    return;
                }
            }
            PageLoader loader = (PageLoader) EntryCache.INSTANCE.peek(info.getTitle());
            // No loader under the section title: the request ends with a failure instead of
            // starting a load.
            if (loader == null) {
                adCallback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
                String str3 = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                Map p3 = kotlin.collections.MapsKt.mapOf(
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), adId),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}))
                );
                AdManager.logger().send(str3, p3);
                return;
            }
            ConfigStore.Section picked = loader.pickBest();
            if (picked == null) {
                adCallback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
                String str4 = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                Map p4 = kotlin.collections.MapsKt.mapOf(
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), adId),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{}))
                );
                AdManager.logger().send(str4, p4);
                return;
            }
            // The second argument falls back to the id when tag is null or empty; for example, tag
            // "" with id "a1" passes "a1".
            AdProvider.INSTANCE.showAdAsync(picked.getTitle(), tag == null || tag.length() == 0 ? adId : tag, activityProvider, lifecycleOwner, displayOptions, clientContext);
        }
    }
}
