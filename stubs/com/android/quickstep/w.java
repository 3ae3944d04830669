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

    /** The navigation bar's touch regions (getRotationTouchHelper). */
    public RotationTouchHelper C() {
        return new RotationTouchHelper(context);
    }

    /** Whether the accessibility menu is available (no system UI here: never). */
    public boolean F() {
        return false;
    }

    /** Whether one-handed mode is enabled (no system UI here: never). */
    public boolean K() {
        return false;
    }

    /** Whether one-handed mode is active (no system UI here: never). */
    public boolean S() {
        return false;
    }

    /** Whether a swipe down opens the notifications in one-handed mode (no system UI here: never). */
    public boolean T() {
        return false;
    }

    /** Whether the one-handed settings allow a swipe to the notifications (no system UI here: never). */
    public boolean X() {
        return false;
    }

    /** Whether the gesture comes from a trackpad (no trackpad gestures reach the stand-in). */
    public boolean G() {
        return false;
    }

    /** Whether the event falls in a region where the assistant gesture is ignored (none without system UI). */
    public boolean O(android.view.MotionEvent event) {
        return false;
    }
}
