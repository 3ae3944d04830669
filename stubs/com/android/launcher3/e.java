// Stands in for com.android.launcher3.e, the quickstep Launcher (Launcher3's launcher with the overview) under its
// shrunk name (the launcher host, not served by the registries): the launcher, knowing whether it was resumed.
package com.android.launcher3;

public class e extends o {

    private boolean resumed;

    /** Whether the launcher has been resumed and not paused since (hasBeenResumed). */
    public boolean l0() {
        return resumed;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }
    private final com.android.quickstep.views.OverviewActionsView actionsView =
            new com.android.quickstep.views.OverviewActionsView();

    /** The row of actions under the overview's task (getActionsView). */
    public com.android.quickstep.views.OverviewActionsView d3() {
        return actionsView;
    }

    private unnamed.WindowBlurController depthController;

    /** The controller of the launcher's depth and blur (getDepthController), made on first use. */
    public unnamed.WindowBlurController f3() {
        if (depthController == null) {
            depthController = new unnamed.WindowBlurController(this);
        }
        return depthController;
    }

    private final u transitionManager = new u();

    /** The launcher's app transition manager (getAppTransitionManager). */
    public u e3() {
        return transitionManager;
    }
}
