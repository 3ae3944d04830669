// Stands in for com.android.launcher3.d, Launcher3's dragging/stateful activity under its shrunk name (the launcher
// host, not served by the registries): an activity with a root view that starts items with the options an item's
// launch takes, and its event logging; the launcher stand-in `o` extends it.
package com.android.launcher3;

import android.app.ActivityOptions;
import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.logging.StatsLogManager;
import com.android.launcher3.util.ActivityOptionsWrapper;

public class d extends c {
    private final StatsLogManager statsLogManager = new StatsLogManager();

    /** The root view of the activity's layout (getRootView). */
    public View D0() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The options to start an item from its view with (getActivityLaunchOptions): the launch scales up from the
     *  view. */
    public ActivityOptionsWrapper z0(View view, unnamed.LauncherItem item) {
        return new ActivityOptionsWrapper(ActivityOptions.makeScaleUpAnimation(view, 0, 0,
                view.getWidth(), view.getHeight()));
    }

    /** The activity's event logging (getStatsLogManager). */
    public StatsLogManager j0() {
        return statsLogManager;
    }
}
