// Stands in for quickstep's OverviewActionsView (the launcher host's row of actions under the overview's task, not
// served by the registries): it keeps the row's visibility alpha; the stand-in row holds no actions.
package com.android.quickstep.views;

import unnamed.FloatHolder;

public class OverviewActionsView {

    private final FloatHolder visibilityAlpha = new FloatHolder();

    /** The row's visibility alpha (getVisibilityAlpha). */
    public FloatHolder getVisibilityAlpha() {
        return visibilityAlpha;
    }
}
