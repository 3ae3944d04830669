/*
 * Loads and shows ads for a placement key through one shared loader object that extends
 * AdProvider2. Each public load method wraps a static perform method in a Runnable and launches it
 * as a coroutine on AppCoordinator's shared scope, so the work runs later inside that coroutine
 * and not on the caller's stack. The perform methods look up the key's ConfigStore.Section and
 * apply AppCoordinator's limits and, where used, the registered AdFilter lists. A refusal goes to
 * the callback as a TextPair, is logged as an event, and ends the method. Interstitial loads start
 * or join a SyncTaskRunner tracked by SyncTracker, and rewarded requests load that way before
 * showing through performLoadWithDelay.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlin.TuplesKt;
import android.app.Activity;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callers reach the loader only through INSTANCE. Its overrides return at once and leave the real
 * work to the coroutines they launch.
 */
public final class AdLoader3 extends AdProvider2 {

    /**
     * Single shared loader. The static perform methods call attachLifecycle, nextRequestId and
     * loadWithDelay through it, and the coroutine and callback classes reach the loader the same
     * way.
     */
    public static final AdLoader3 INSTANCE = new AdLoader3();

    public static final String PRIMARY_TEXT = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TEXT = XorCipher.decodeToString(new byte[]{}, new byte[]{});

    /**
     * Every coroutine the loader launches uses AppCoordinator's scope, so these loads live only as
     * long as that scope does.
     */
    private final CoroutineScope getScope() {
        CoroutineScope scope;
        scope = AppCoordinator.INSTANCE.getScope();
        return scope;
    }

    /**
     * Interstitial load step, run by DelayedLoadCoroutine after its wait. It validates the key,
     * checks limits and primary filters, and then joins the task already tracked for the section's
     * title or starts a new one.
     */
    public static final void performLoadInterstitial(String key, ErrorCallback callback, LifecycleOwner lifecycleOwner, Context context, Map customParams) {
        ConfigStore.Section syncParams = AdRequestRegistry.INSTANCE.get(key);
        AdEventDispatcher adEventDispatcher = null;
        // Each refusal in this method follows one pattern: the callback gets a null adapter and a
        // TextPair, an event carrying the key goes to AdManager.logger(), and the method returns
        // before any task is touched.
        if (syncParams == null) {
            callback.onFailed(null,
                    new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(event, params);
            return;
        }
        // A null result lets the load go on. A non-null pair is passed to the callback unchanged,
        // and its first and second values are copied into the logged event.
        TextPair checkLimits = AppCoordinator.INSTANCE.checkLimits(syncParams.getSlug());
        if (checkLimits != null) {
            callback.onFailed(null, checkLimits);
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), checkLimits.getFirst()),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), checkLimits.getSecond()));
            AdManager.logger().send(event, params);
            return;
        }
        // The primary listener list is a CopyOnWriteArrayList, so this loop walks a snapshot and
        // is not disturbed by filters added or removed meanwhile. The label gets an empty name
        // here, while performLoadWithDelay passes nameExtra.
        CopyOnWriteArrayList thirdPartyFilters = AdManager.primaryListeners();
        LabelInfo2 labelInfo = LabelInfo2.Factory.fromItem(syncParams, "");
        Iterator iterator = thirdPartyFilters.iterator();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        while (iterator.hasNext()) {
            AdFilterResult filterResult = ((AdFilter) iterator.next()).check(labelInfo);
            // The first blocking filter ends the method, and later filters are not asked. Its
            // reason is appended to the message sent to the callback and to the logged value.
            if (filterResult.isBlocked()) {
                callback.onFailed(null,
                        new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + filterResult.getReason()));
                String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + filterResult.getReason()));
                AdManager.logger().send(event, params);
                return;
            }
        }
        // A task already tracked under the section's title is joined, not duplicated. The new
        // callback is attached to that task's dispatcher and no second task starts, so repeated
        // calls for one title share a single load.
        SyncTaskRunner existingTask = SyncTracker.INSTANCE.findTask(syncParams.getTitle());
        if (existingTask != null) {
            Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + existingTask.getTagValue() + "]");
            AdCallback listener = existingTask.getListener();
            // Only a listener that is an AdEventDispatcher can take the extra callback. With any
            // other listener type the method still returns below without attaching it.
            if (listener instanceof AdEventDispatcher) {
                adEventDispatcher = (AdEventDispatcher) listener;
            }
            if (adEventDispatcher != null) {
                INSTANCE.attachLifecycle(adEventDispatcher, callback, lifecycleOwner);
            }
            return;
        }
        Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + syncParams.getTitle()
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + syncParams.getTitle() + ")");
        // A new task gets a fresh AdEventDispatcher as its listener. The caller's callback is
        // added to that dispatcher, which also lets later calls that join this task add theirs.
        SyncTaskRunner prioritySyncTask = new SyncTaskRunner(syncParams);
        AdLoader3 adLoader3 = INSTANCE;
        // Each task is tagged with the next value of the persistent counter, turned into a string.
        prioritySyncTask.setTag(String.valueOf(adLoader3.nextRequestId()));
        AdEventDispatcher newDispatcher = new AdEventDispatcher();
        prioritySyncTask.setListener(newDispatcher);
        // Attaching happens before start, so the callback is already registered if the task
        // reports a result during start.
        adLoader3.attachLifecycle(newDispatcher, callback, lifecycleOwner);
        prioritySyncTask.start(context, customParams);
    }

    /**
     * Rewarded flow. It validates the key and goes straight to the show step when a running task
     * already holds a cached adapter. Otherwise it loads through loadInterstitial with a
     * LoadCallback that starts the show step once loading succeeds. This method itself runs no
     * AdFilter checks; those come later in the load and show steps.
     */
    public static final void performLoadRewarded(String key, AdCallbackWrapper callbackWrapper, String nameExtra, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions displayOptions, SystemStateListener clientContext, Map customParams) {
        ConfigStore.Section syncParams = AdRequestRegistry.INSTANCE.get(key);
        LifecycleOwner owner = null;
        if (syncParams == null) {
            callbackWrapper.onChanged(null,
                    new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(event, params);
            return;
        }
        // An empty item list is refused here, as it is again in performLoadWithDelay, which can
        // only show an adapter found among these items.
        List adapters = syncParams.getItems();
        if (adapters.isEmpty()) {
            callbackWrapper.onChanged(null,
                    new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(event, params);
            return;
        }
        // Same limit check as the interstitial path, done before any lookup of running tasks, so a
        // limited slug never reaches the show step from here.
        TextPair checkLimits = AppCoordinator.INSTANCE.checkLimits(syncParams.getSlug());
        if (checkLimits != null) {
            callbackWrapper.onChanged(null, checkLimits);
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), checkLimits.getFirst()),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), checkLimits.getSecond()));
            AdManager.logger().send(event, params);
            return;
        }
        // A running task with a ready adapter is shown directly instead of loading again
        if (SyncTracker.INSTANCE.getRunningTask(syncParams.getTitle()) != null) {
            // Scans items in order and stops at the first whose TaskRegistry entry has a cached
            // adapter; readyAdapter is null only when the items run out. For items A, B and C with
            // only B cached, A yields null, B ends the loop, and C is never looked up.
            Iterator adapterIterator = adapters.iterator();
            BaseOverlay readyAdapter;
            do {
                if (!adapterIterator.hasNext()) {
                    readyAdapter = null;
                    break;
                }
                AdConfig2 adapterContext = (AdConfig2) adapterIterator.next();
                readyAdapter = TaskRegistry.forId(adapterContext.getId()).getCachedAdapter();
            } while (readyAdapter == null);
            if (readyAdapter != null) {
                // loadWithDelay builds its own AdCallbackWrapper from clientContext, so
                // callbackWrapper is not passed on in this branch.
                INSTANCE.loadWithDelay(key, nameExtra, activityProvider, lifecycleOwner, displayOptions, clientContext);
                return;
            }
        }
        Logger2.debug(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + syncParams.getTitle() + "]");
        // The LoadCallback forwards a failed load to callbackWrapper. On success it schedules
        // loadWithDelay with the same key, name, provider, lifecycleOwner and options.
        LoadCallback loadCallback = new LoadCallback(callbackWrapper, key, nameExtra, activityProvider, lifecycleOwner, displayOptions, clientContext);
        // Without an explicit owner, the activity behind the provider's context is used if it
        // implements LifecycleOwner. Otherwise owner stays null, and attachLifecycle will only log
        // a warning for this callback.
        if (lifecycleOwner == null) {
            Activity findActivity = ActivityLog.findActivity(ActivityLog.getContextFor(activityProvider));
            if (findActivity instanceof LifecycleOwner) {
                owner = (LifecycleOwner) findActivity;
            }
        } else {
            owner = lifecycleOwner;
        }
        // The load goes through the public loadInterstitial, so it waits in DelayedLoadCoroutine
        // and passes every check in performLoadInterstitial, including the primary filters, before
        // a task starts or is joined.
        INSTANCE.loadInterstitial(ActivityLog.getContextFor(activityProvider), key, customParams, owner, loadCallback);
    }

    // Persistent request counter, starting above 20000
    private final int nextRequestId() {
        // MMKV keeps the stored value on disk, so after a process restart the ids continue from
        // the last saved number.
        MMKV store = CounterStore.INSTANCE.getStore();
        int i;
        // The lock on the loader makes the read and the write one step. If the store holds 20005,
        // two concurrent callers get 20006 and 20007 and never both 20006.
        synchronized (this) {
            String decode = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            // With nothing stored yet, the default 20000 is read, and 20001 is saved and returned.
            i = store.getInt(decode, 20000) + 1;
            store.putInt(decode, i);
        }
        return i;
    }

    /**
     * Show step, run by the coroutine that loadWithDelay launches. It needs a loaded task for the
     * key's title, passes limits and the secondary filters, takes the first cached adapter among
     * that task's items, and hands a OnceRunnable to AppCoordinator.runWhenResumed. Each refusal
     * gives the callback a null adapter and a TextPair, logs an event with the key, and returns.
     */
    public static final void performLoadWithDelay(String key, AdCallbackWrapper callbackWrapper, String nameExtra, LifecycleOwner lifecycleOwner, ActivityProvider activityProvider, AdDisplayOptions displayOptions) {
        ConfigStore.Section syncParams = AdRequestRegistry.INSTANCE.get(key);
        LifecycleOwner owner = null;
        if (syncParams == null) {
            callbackWrapper.onChanged(null,
                    new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(event, params);
            return;
        }
        // This lookup uses getLoadedTask, not the getRunningTask used by performLoadRewarded.
        // Without a result the show is refused.
        SyncTaskRunner loadedTask = SyncTracker.INSTANCE.getLoadedTask(syncParams.getTitle());
        if (loadedTask == null) {
            callbackWrapper.onChanged(null,
                    new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(event, params);
            return;
        }
        // The items come from the loaded task's own params, not from the section looked up by key,
        // so the adapters checked are the ones that task was started with.
        List adapters = loadedTask.getParamsValue().getItems();
        if (adapters.isEmpty()) {
            callbackWrapper.onChanged(null,
                    new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(event, params);
            return;
        }
        // Limits are checked again at show time, so a slug that became limited after its load
        // finished is still refused here.
        TextPair checkLimits = AppCoordinator.INSTANCE.checkLimits(syncParams.getSlug());
        if (checkLimits != null) {
            callbackWrapper.onChanged(null, checkLimits);
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), checkLimits.getFirst()),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), checkLimits.getSecond()));
            AdManager.logger().send(event, params);
            return;
        }
        // The secondary filters see a label that carries nameExtra, with null turned into an empty
        // string. As in performLoadInterstitial, the first blocking filter ends the method with
        // its reason appended.
        CopyOnWriteArrayList secondaryFilters = AdManager.secondaryListeners();
        LabelInfo2 labelInfo = LabelInfo2.Factory.fromItem(syncParams, nameExtra == null ? "" : nameExtra);
        Iterator iterator = secondaryFilters.iterator();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        while (iterator.hasNext()) {
            AdFilterResult filterResult = ((AdFilter) iterator.next()).check(labelInfo);
            if (filterResult.isBlocked()) {
                callbackWrapper.onChanged(null,
                        new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + filterResult.getReason()));
                String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + filterResult.getReason()));
                AdManager.logger().send(event, params);
                return;
            }
        }
        // This is the same first-cached-adapter scan as in performLoadRewarded. Running out of
        // items leaves cachedAdapter null, and that case is refused below.
        Iterator adapterIterator = adapters.iterator();
        BaseOverlay cachedAdapter;
        do {
            if (!adapterIterator.hasNext()) {
                cachedAdapter = null;
                break;
            }
            AdConfig2 adapterContext = (AdConfig2) adapterIterator.next();
            cachedAdapter = TaskRegistry.forId(adapterContext.getId()).getCachedAdapter();
        } while (cachedAdapter == null);
        if (cachedAdapter == null) {
            callbackWrapper.onChanged(null,
                    new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String event = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map params = kotlin.collections.MapsKt.mapOf(TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), key),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(event, params);
            return;
        }
        // Owner resolution differs from performLoadRewarded: here the provider's current activity
        // is converted with ActivityLog.asLifecycleOwner, and a null activity leaves owner null.
        if (lifecycleOwner == null) {
            Activity activity = activityProvider.getActivity();
            if (activity != null) {
                owner = ActivityLog.asLifecycleOwner(activity);
            }
        } else {
            owner = lifecycleOwner;
        }
        // The LifecycleRunnable for this owner and adapter runs last, after OnceRunnable has set
        // the adapter's listener, name and view.
        AppCoordinator.LifecycleRunnable adapterTask = new AppCoordinator.LifecycleRunnable(owner, cachedAdapter);
        OnceRunnable onceRunnable = new OnceRunnable(cachedAdapter, callbackWrapper, activityProvider, nameExtra, key, displayOptions, adapterTask);
        // runWhenResumed receives both the runnable and callbackWrapper. OnceRunnable makes sure
        // the show steps run at most once, even if the runnable is run more than once.
        AppCoordinator.INSTANCE.runWhenResumed(owner, onceRunnable, callbackWrapper);
    }

    /**
     * Returns true while the CounterRegistry count for the placement is positive; the waiting
     * coroutines raise that count for their tag. Otherwise it asks SyncTracker whether the
     * resolved key is active.
     */
    @Override
    public boolean canShow(String placement) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        if (CounterRegistry.instance.isPositive(placement)) {
            return true;
        }
        String resolveKey = AdRequestRegistry.INSTANCE.resolveKey(placement);
        return SyncTracker.INSTANCE.isActive(resolveKey);
    }

    /**
     * Only the tracker's running state for the resolved key counts here. The waiting counter that
     * canShow consults plays no part.
     */
    @Override
    public boolean isLoading(String placement) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String resolveKey = AdRequestRegistry.INSTANCE.resolveKey(placement);
        return SyncTracker.INSTANCE.isRunning(resolveKey);
    }

    @Override
    public void loadInterstitial(Context context, String str, Map map, LifecycleOwner lifecycleOwner, AdCallback syncListener) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The listener is wrapped in ErrorCallback once, here. That wrapper is what
        // performLoadInterstitial reports refusals to and attaches to the task's dispatcher.
        ErrorCallback errorCallback = new ErrorCallback(syncListener);
        // The Runnable captures the arguments now. Section, limits and filters are read only when
        // it runs after the wait, so they reflect state at run time, not at call time.
        Runnable runnable = () -> performLoadInterstitial(str, errorCallback, lifecycleOwner, context, map);
        CoroutineLauncher.launch(getScope(), null, null, new DelayedLoadCoroutine(str, runnable, null), 3, null);
    }

    @Override
    public void loadRewarded(String str, String str2, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions adDisplayOptions, Map map, SystemStateListener clientContext) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The wrapper built from clientContext receives this request's refusals. clientContext
        // itself is passed along too, so later steps can build their own wrappers from it.
        AdCallbackWrapper adCallbackWrapper = new AdCallbackWrapper(clientContext);
        Runnable runnable = () -> performLoadRewarded(str, adCallbackWrapper, str2, activityProvider, lifecycleOwner, adDisplayOptions, clientContext, map);
        // DelayedShowCoroutine raises and lowers the counter for str around its wait, like
        // DelayedLoadCoroutine, before the Runnable runs.
        CoroutineLauncher.launch(getScope(), null, null, new DelayedShowCoroutine(str, runnable, null), 3, null);
    }

    @Override
    public void loadBanner(Context context, String str, Map map, LifecycleOwner lifecycleOwner, AdCallback syncListener) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // No Runnable is used here. PreloadCoroutine does its own lookup after the wait, and when
        // no cached adapter can be reused it calls loadInterstitial, which waits a second time
        // through DelayedLoadCoroutine.
        CoroutineLauncher.launch(getScope(), null, null, new PreloadCoroutine(str, syncListener, context, map, lifecycleOwner, null), 3, null);
    }

    /**
     * Adds the listener to the dispatcher and ties its removal to the owner's lifecycle when an
     * owner is given.
     */
    public final void attachLifecycle(AdEventDispatcher adEventDispatcher, AdCallback listener, LifecycleOwner lifecycleOwner) {
        adEventDispatcher.addListener(listener);
        // The DestroyObserver removes the listener again once the owner is destroyed, so the
        // dispatcher stops calling back into a finished screen.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(new DestroyObserver(adEventDispatcher, listener));
            return;
        }
        // With a null owner only a warning is logged; the listener stays on the dispatcher, and no
        // observer is registered to remove it.
        Logger2.warn(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    }

    /**
     * Public show entry point. performLoadRewarded calls it when an adapter is already cached, and
     * LoadCallbackCoroutine calls it after a rewarded load. Each call runs performLoadWithDelay
     * through a DelayedRunCoroutine on the shared scope.
     */
    public void loadWithDelay(String str, String str2, ActivityProvider activityProvider, LifecycleOwner lifecycleOwner, AdDisplayOptions adDisplayOptions, SystemStateListener clientContext) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Every call gets a new AdCallbackWrapper built from clientContext, and
        // performLoadWithDelay reports its refusals to that wrapper.
        AdCallbackWrapper adCallbackWrapper = new AdCallbackWrapper(clientContext);
        Runnable runnable = () -> performLoadWithDelay(str, adCallbackWrapper, str2, lifecycleOwner, activityProvider, adDisplayOptions);
        CoroutineLauncher.launch(getScope(), null, null, new DelayedRunCoroutine(runnable, null), 3, null);
    }
}
