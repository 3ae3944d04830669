// Stands in for quickstep's AllAppsEduView (the launcher host's hint that teaches the swipe to all apps, not served
// by the registries): a floating view over the launcher; the host's hint animation is not rebuilt, so it shows as
// an empty floating view on the drag layer until closed.
package com.android.quickstep.views;

import android.content.Context;

import com.android.launcher3.o;

public class AllAppsEduView extends com.android.launcher3.a {

    public AllAppsEduView(Context context) {
        super(context);
    }

    @Override
    protected int getType() {
        return 512;
    }

    /** Shows the hint over the launcher (show). */
    public static void i0(o launcher) {
        launcher.j().addView(new AllAppsEduView(launcher));
    }
}
