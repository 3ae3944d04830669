// Stands in for com.android.launcher3.d, Launcher3's BaseDraggingActivity under its shrunk name (the launcher host,
// not served by the registries): the launcher activity that starts items, with the options an item's launch takes.
package com.android.launcher3;

import android.app.ActivityOptions;
import android.view.View;

import com.android.launcher3.util.ActivityOptionsWrapper;

public class d extends c {

    /** The options to start an item from its view with (getActivityLaunchOptions): the launch scales up from the
     *  view. */
    public ActivityOptionsWrapper z0(View view, unnamed.LauncherItem item) {
        return new ActivityOptionsWrapper(ActivityOptions.makeScaleUpAnimation(view, 0, 0,
                view.getWidth(), view.getHeight()));
    }
}
