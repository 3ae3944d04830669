/*
 * Prepares and shows an adapter that is already held, at most once per instance. It attaches a
 * RequestEventTracker, picks the display name, prepares the view in the provider's parent, then
 * runs the stored LifecycleRunnable. Unlike LoadTask, it does no registry lookup and no filtering.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;

public final class ShowTask implements Runnable {
    public boolean started;
    public final BaseOverlay overlay;
    public final AdCallbackWrapper callback;
    public final ActivityProvider activityProvider;
    public final String customName;
    public final String placement;
    public final AdDisplayOptions options;
    public final AppCoordinator.LifecycleRunnable lifecycleRunnable;

    public ShowTask(BaseOverlay baseOverlay, AdCallbackWrapper adCallbackWrapper, ActivityProvider activityProvider, String name, String placement, AdDisplayOptions adDisplayOptions, AppCoordinator.LifecycleRunnable lifecycleRunnable) {
        this.overlay = baseOverlay;
        this.callback = adCallbackWrapper;
        this.activityProvider = activityProvider;
        this.customName = name;
        this.placement = placement;
        this.options = adDisplayOptions;
        this.lifecycleRunnable = lifecycleRunnable;
    }

    @Override
    public void run() {
        // Run only once
        synchronized (this) {
            if (!started) {
                started = true;
                Unit unit = Unit.INSTANCE;
            } else {
                return;
            }
        }

        this.overlay.setLifecycleListener(new RequestEventTracker(this.callback));
        Context context = ActivityLog.getContextFor(this.activityProvider);

        CharSequence sequence = this.customName;
        // A null or empty customName falls back to the placement id. For example, customName null
        // with placement "level_end" gives "level_end".
        String name = sequence != null && sequence.length() != 0 ? this.customName : this.placement;

        this.overlay.setCustomName(name);
        this.overlay.prepareView(context, this.activityProvider.getParent(), this.options);
        // Runs last, once the overlay has its listener, name and prepared view.
        this.lifecycleRunnable.run();
    }
}
