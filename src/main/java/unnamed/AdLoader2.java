/*
 * AdLoader2 implements AdManager on top of AppCoordinator. Each public request first checks
 * isEnabled and the placement's state on the coordinator, then either answers the callback
 * directly or forwards the work to the coordinator, wrapping the callback in one of AdBridge's
 * adapters. When the coordinator is not initialized, callbacks receive onMessage with code -1
 * instead of a load. The static loadAd can wrap the listener in ForwardingAdListener, which holds
 * a one-shot AdLoadTask, so the ad unit is loaded again at most once after the shown ad errors or
 * is hidden.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.app.callbacks.LifecycleCallbacks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdLoader2 implements AdManager {

    /**
     * Reads the coordinator's state on every call, so a request made before initialization is
     * refused even if initialization finishes a moment later.
     */
    public final boolean isEnabled() {
        return AppCoordinator.INSTANCE.isInitialized();
    }

    @Override
    public boolean canShow(@NotNull String placement) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        return AppCoordinator.instance.isAllowed(placement);
    }

    @Override
    @Nullable
    public Object awaitReady(
            @NotNull Continuation<? super Unit> continuation
    ) {
        // Passes the caller's continuation straight through. If the coordinator suspends, the
        // marker is returned so the caller suspends too; otherwise the coordinator's value is
        // dropped and Unit is returned.
        Object result = AppCoordinator.INSTANCE.awaitReady(continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? result
                : Unit.INSTANCE;
    }

    @Override
    public boolean hasAd(@NotNull String placement) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        // When disabled, this returns false without asking the coordinator. Otherwise the answer
        // is the coordinator's isBlocked result for the placement.
        if (!isEnabled()) {
            return false;
        }
        return AppCoordinator.instance.isBlocked(placement);
    }

    @Override
    public void loadAd(@NotNull Context context,
                       @NotNull String placement,
                       @Nullable RequestCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        // Same as requestAd with preload false. With preload false, requestAd's last branch always
        // goes to the coordinator's loadAd.
        requestAd(context, placement, false, callback);
    }

    @Override
    public void presentAd(@NotNull String placement,
                          @NotNull Activity activity,
                          @NotNull LifecycleOwner owner,
                          @Nullable LifecycleCallbacks callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        // Goes through preloadAd with preload false and no StringCallback. When enabled, that path
        // skips the StringCallback hand-off and reaches the static loadAd with useLoadTask true.
        preloadAd(placement, activity, owner, false, null, callback);
    }

    @Override
    public void requestAd(@NotNull Context context,
                          @NotNull String placement,
                          boolean preload,
                          @Nullable RequestCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        // Four outcomes, checked in order: disabled gives -1, an existing ad gives onSuccess with
        // no load, a load is started, or a preload of an already-allowed placement gives -1
        // without loading.
        if (!isEnabled()) {
            Logger2.d(
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{})
            );

            if (callback != null) {
                callback.onMessage(-1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
        } else if (hasAd(placement)) {
            Logger2.d(
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{})
            );

            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            // Example: with preload false the coordinator is asked to load. With preload true, a
            // load happens only when canShow is false; if canShow is true, the callback gets -1
            // instead.
            if (!preload || !canShow(placement)) {
                Logger2.d(
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                                + XorCipher.decodeToString(new byte[]{}, new byte[]{})
                );

                // The callback may be null; ResultCallback checks for null before each call.
                AppCoordinator.instance.loadAd(
                        context,
                        placement,
                        null,
                        new AdBridge.ResultCallback(callback)
                );
            } else {
                Logger2.d(
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                                + XorCipher.decodeToString(new byte[]{}, new byte[]{})
                );

                if (callback != null) {
                    callback.onMessage(-1, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * The disabled case replies with -1 and returns. Otherwise blocked is read once and reused for
     * every later decision in this call.
     */
    @Override
    public void preloadAd(@NotNull String placement,
                          @Nullable Activity activity,
                          @NotNull LifecycleOwner owner,
                          boolean preload,
                          @Nullable StringCallback stringCallback,
                          @Nullable LifecycleCallbacks callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        if (!isEnabled()) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + preload);
            if (callback != null) {
                callback.onMessage(-1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }

        AppCoordinator coordinator = AppCoordinator.instance;
        boolean blocked = coordinator.isBlocked(placement);

        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                        + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + blocked
                        + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + stringCallback);

        // This branch runs when the call is not a preload or when the placement is blocked.
        if (!preload || blocked) {
            // A StringCallback takes over only when the placement is not blocked and canShow is
            // true. It receives the placement, and no load is started.
            if (!blocked && stringCallback != null && canShow(placement)) {
                Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                                + XorCipher.decodeToString(new byte[]{}, new byte[]{}));

                stringCallback.accept(placement);
                return;
            }

            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}));

            // The placement is passed as the ad-unit argument with a null placement, and the
            // nullable activity is wrapped in an ActivityProvider. useLoadTask true means the unit
            // is reloaded once after the ad errors or is hidden.
            loadAd(
                    placement,
                    null,
                    new ActivityProvider(activity),
                    owner,
                    null,
                    null,
                    new AdBridge.AdListenerAdapter(callback),
                    true
            );
            return;
        }

        // Reached only for a preload of a placement that is not blocked. If the coordinator does
        // not yet allow it, requestAd with preload true is started; unless the coordinator's state
        // changes in between, that call reaches its coordinator loadAd branch. No callback is
        // passed along.
        if (!coordinator.isAllowed(placement)) {
            requestAd(activity, placement, true, null);
        }

        // The caller's callback gets -1 here whether or not a request was started above, and the
        // text reports the placement, preload and blocked values.
        if (callback != null) {
            callback.onMessage(
                    -1,
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + preload
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + blocked
            );
        }
    }

    @Override
    public void showAd(@NotNull Context context,
                       @NotNull String placement,
                       @Nullable Map<String, String> params,
                       @Nullable RequestCallback callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        // Checked in order: disabled gives -1, an existing ad gives onSuccess, a placement that
        // canShow rejects is displayed through the coordinator, and an allowed placement gives -1
        // without display.
        if (!isEnabled()) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onMessage(-1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }

        if (hasAd(placement)) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onSuccess();
                return;
            }
            return;
        }

        if (!canShow(placement)) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}));

            // displayAd runs only when canShow is false. Its result reaches the callback through
            // ResultCallback.
            AppCoordinator.instance.displayAd(
                    context,
                    placement,
                    null,
                    new AdBridge.ResultCallback(callback)
            );
            return;
        }

        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                        + XorCipher.decodeToString(new byte[]{}, new byte[]{}));

        if (callback != null) {
            callback.onMessage(-1, XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                    + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showBanner(@NotNull String placement,
                           @NotNull ViewGroup container,
                           @NotNull LifecycleOwner owner,
                           @Nullable AdDisplayOptions opts,
                           @Nullable LifecycleCallbacks callback) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        // Unlike showAd, there is no hasAd or canShow check. Once enabled, the banner request goes
        // straight to the coordinator with the container wrapped in an ActivityProvider.
        if (!isEnabled()) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{}) + placement
                            + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onMessage(-1, XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppCoordinator.instance.requestAd(
                placement,
                null,
                new ActivityProvider(container),
                owner,
                opts,
                null,
                new AdBridge.AdListenerAdapter(callback)
        );
    }

    /**
     * Public static fields, so every AdLoader2 shares one mutable value. 120000L milliseconds is
     * two minutes.
     */
    public static int maxRetries = 2;
    public static long timeoutMillis = 120000L;

    // Requests the placement; with useLoadTask the ad unit is loaded again once the shown ad closes or fails.
    public static void loadAd(String adUnit,
                              String placement,
                              ActivityProvider activityProvider,
                              LifecycleOwner host,
                              AdDisplayOptions options,
                              Map<String, Object> params,
                              SystemStateListener listener,
                              boolean useLoadTask) {
        // Without a load task, the caller's listener goes to the coordinator unwrapped, so no
        // reload follows.
        if (!useLoadTask) {
            AppCoordinator.INSTANCE.requestAd(adUnit, placement, activityProvider, host, options, params, listener);
            return;
        }

        // Each call builds its own task and wrapper. The task's started flag therefore limits
        // reloading to one per request, not one per ad unit.
        AdLoadTask task = new AdLoadTask(activityProvider, adUnit, params);
        ForwardingAdListener delegate = new ForwardingAdListener(listener, task);

        AppCoordinator.INSTANCE.requestAd(adUnit, placement, activityProvider, host, options, params, delegate);
    }

    /**
     * Builds a parameter map holding the placement.
     */
    public static final class AdParams {

        public static Map<String, Object> putEntry(String placement, Map<String, Object> params) {
            // A given map is changed in place and returned, so the caller sees the new entry. A
            // null map is replaced by a new insertion-ordered LinkedHashMap.
            Map<String, Object> map = params != null ? params : new java.util.LinkedHashMap<>();
            // put replaces any earlier value under the same key.
            map.put(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placement);
            return map;
        }

        public static Map<String, Object> putEntry(String placement) {
            return putEntry(placement, null);
        }
    }

    /**
     * Passes callbacks on to the delegate and then runs the load task.
     */
    private static final class ForwardingAdListener extends DelegatingListener {
        private final AdLoadTask task;

        ForwardingAdListener(SystemStateListener delegate, AdLoadTask task) {
            super(delegate);
            this.task = task;
        }

        @Override
        public void onAdded(BaseOverlay overlay) {
            super.onAdded(overlay);
            // getAdUnit must not return null here because equals is called on it. A reload starts
            // on added only for one fixed unit name.
            if (overlay.getAdUnit().equals(XorCipher.decodeToString(new byte[]{}, new byte[]{}))) {
                task.run();
            }
        }

        @Override
        public void onChanged(BaseOverlay overlay, TextPair error) {
            super.onChanged(overlay, error);
            // Errors and hides both trigger the task. Because AdLoadTask runs once, whichever
            // event comes first starts the reload and the later one does nothing.
            task.run();
        }

        @Override
        public void onHidden(BaseOverlay overlay) {
            super.onHidden(overlay);
            task.run();
        }
    }

    /**
     * Loads the ad once; later runs do nothing.
     */
    private static final class AdLoadTask implements Runnable {
        private final ActivityProvider activityProvider;
        private final String adUnit;
        private final Map<String, Object> params;
        private boolean started;

        AdLoadTask(ActivityProvider activityProvider, String adUnit, Map<String, Object> params) {
            this.activityProvider = activityProvider;
            this.adUnit = adUnit;
            this.params = params;
        }

        @Override
        public void run() {
            // The flag is set before loading, so a second run returns at once even if the first
            // load fails.
            if (started) {
                return;
            }
            started = true;

            Activity activity = activityProvider.getActivity();
            // A missing or finishing activity falls back to the coordinator's context, so the load
            // does not depend on an activity that is going away.
            Context context = activity == null || activity.isFinishing() ? AppCoordinator.INSTANCE.getContext() : activity;

            // The reload's outcome is dropped by the no-op callback; nothing reports it back to
            // the original listener.
            AppCoordinator.INSTANCE.loadAd(context, adUnit, params, new EmptyAdCallback());
        }
    }

    /**
     * AdCallback whose methods do nothing; it is used where a load is needed but its result is
     * not.
     */
    private static final class EmptyAdCallback implements AdCallback {

        @Override
        public void onLoaded(BaseOverlay overlay) {
        }

        @Override
        public void onFailed(BaseOverlay overlay, TextPair error) {
        }
    }
}
