// Stands in for Launcher3's app transition manager (the launcher host's launch animations, not served by the
// registries): the stand-in runs no remote animations, so an app opens scaling up from the view it was started from.
package com.android.launcher3;

import android.app.ActivityOptions;
import android.view.View;

import unnamed.LaunchState;

public class LauncherAppTransitionManager {

    /** The options to launch an app from the view (getActivityLaunchOptions). */
    public LaunchState getLaunchOptions(View view) {
        return new LaunchState(ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()));
    }
}
