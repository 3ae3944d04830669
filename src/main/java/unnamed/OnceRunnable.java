/*
 * Runnable that performLoadWithDelay hands to AppCoordinator.runWhenResumed to show a cached
 * adapter. On its first run it installs a RequestEventTracker that reports to the wrapper, names
 * the adapter, and prepares its view in the provider's parent with the display options. It then
 * runs the LifecycleRunnable for the same adapter.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;

// Shows the cached adapter only on the first run
public final class OnceRunnable implements Runnable {
    public boolean ran;
    public final BaseOverlay $cachedAdapter;
    public final AdCallbackWrapper $wrapper;
    public final ActivityProvider $externalActivityProvider;
    public final String $placement;
    public final String $key;
    public final AdDisplayOptions $options;
    public final AppCoordinator.LifecycleRunnable $first;

    public OnceRunnable(BaseOverlay adAdapterCallback, AdCallbackWrapper adCallbackWrapper, ActivityProvider activityProvider, String str, String str2, AdDisplayOptions adDisplayOptions, AppCoordinator.LifecycleRunnable adapterTask) {
        this.$cachedAdapter = adAdapterCallback;
        this.$wrapper = adCallbackWrapper;
        this.$externalActivityProvider = activityProvider;
        this.$placement = str;
        this.$key = str2;
        this.$options = adDisplayOptions;
        this.$first = adapterTask;
    }

    @Override
    public void run() {
        // The flag is tested and set under the lock, so if two threads call run at once only one
        // gets through. The adapter work happens after the lock is released.
        synchronized (this) {
            if (this.ran) {
                return;
            }
            this.ran = true;
            Unit unit = Unit.INSTANCE;
        }
        // The tracker is installed first, so it is in place before the view is prepared and before
        // $first runs.
        this.$cachedAdapter.setLifecycleListener(new RequestEventTracker(this.$wrapper));
        Context contextFor = ActivityLog.getContextFor(this.$externalActivityProvider);
        CharSequence placement = this.$placement;
        // A null or empty placement falls back to the key. With placement "" and key "k", the
        // adapter is named "k".
        String str = placement != null && placement.length() != 0 ? this.$placement : this.$key;
        this.$cachedAdapter.setCustomName(str);
        this.$cachedAdapter.prepareView(contextFor, this.$externalActivityProvider.getParent(), this.$options);
        this.$first.run();
    }
}
