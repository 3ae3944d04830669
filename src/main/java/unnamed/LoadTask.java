/*
 * Shows the cached adapter for one config, at most once per task instance. It is built in
 * AdProvider.showAdInternal and run either right away through AppCoordinator.runWhenResumed or
 * after LoadListener.onLoaded. It checks for a cached adapter, runs the secondary filters, then
 * attaches a RequestEventTracker, sets the display name, prepares the view and runs a
 * LifecycleRunnable. Each failure reports to the callback, logs an event and stops.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class LoadTask implements Runnable {
    /**
     * Guarded by the task's monitor in run, and set true on the first call only.
     */
    public boolean started;
    public final AdConfig2 adConfig;
    public final AdCallbackWrapper callback;
    public final String placement;
    public final String customName;
    public final LifecycleOwner owner;
    public final ActivityProvider activityProvider;
    public final AdDisplayOptions options;

    public LoadTask(AdConfig2 adConfig, AdCallbackWrapper callback, String placement, String customName, LifecycleOwner owner, ActivityProvider activityProvider, AdDisplayOptions options) {
        this.adConfig = adConfig;
        this.callback = callback;
        this.placement = placement;
        this.customName = customName;
        this.owner = owner;
        this.activityProvider = activityProvider;
        this.options = options;
    }

    @Override
    public void run() {
        // Run only once
        synchronized (this) {
            if (this.started) {
                return;
            }
            this.started = true;
            Unit unit = Unit.INSTANCE;
        }

        // By this point the adapter may have been taken from TaskRegistry since the task was
        // built, so its presence is checked again before filtering.
        if (TaskRegistry.forId(this.adConfig.getId()).getCachedAdapter() == null) {
            this.callback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String title = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placement),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(title, map);
            return;
        }

        CopyOnWriteArrayList filters = AdManager.secondaryListeners();
        AdConfig2 usc = this.adConfig;
        String name = this.customName;
        // A null customName is filtered as "".
        LabelInfo2 labelInfo = LabelInfo2.Factory.fromConfig(usc, name == null ? "" : name);

        Iterator iterator = filters.iterator();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        while (iterator.hasNext()) {
            AdFilterResult result = ((AdFilter) iterator.next()).check(labelInfo);
            if (result.isBlocked()) {
                this.callback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + result.getReason()));
                String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placement),
                        kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + result.getReason()));
                AdManager.logger().send(tag, map);
                return;
            }
        }

        // Read once more after filtering. The adapter shown is the one cached now, not the one
        // seen before the filters.
        BaseOverlay secondary = TaskRegistry.forId(this.adConfig.getId()).getCachedAdapter();
        if (secondary == null) {
            this.callback.onChanged(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String title = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placement),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    kotlin.TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.logger().send(title, map);
            return;
        }

        AppCoordinator.LifecycleRunnable lifecycleRunnable = new AppCoordinator.LifecycleRunnable(this.owner, secondary);
        // The tracker is attached before prepareView, so lifecycle events raised while the view is
        // prepared reach the callback.
        secondary.setLifecycleListener(new RequestEventTracker(this.callback));
        Context context = ActivityLog.getContextFor(this.activityProvider);
        CharSequence charSequence = this.customName;
        // An empty or null customName falls back to the placement id. For example, customName ""
        // with placement "home" names the ad "home".
        secondary.setCustomName(charSequence != null && charSequence.length() != 0 ? this.customName : placement);
        secondary.prepareView(context, this.activityProvider.getParent(), this.options);
        // The lifecycle runnable runs last, after the adapter has its listener, name and view.
        lifecycleRunnable.run();
    }
}
