// Stands in for com.android.quickstep.w, quickstep's RecentsAnimationDeviceState under its shrunk name (the
// launcher host's view of the device's navigation, not served by the registries): where the navigation bar lies,
// from the display's rotation.
package com.android.quickstep;

import android.content.Context;

import unnamed.NavBarPosition;

public class w {

    private final Context context;

    public w(Context context) {
        this.context = context;
    }

    /** The navigation bar's position (getNavBarPosition). */
    public NavBarPosition B() {
        return new NavBarPosition(com.android.launcher3.util.a.h0.c(context).g().c);
    }
}
