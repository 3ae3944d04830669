// Stands in for quickstep's RotationTouchHelper (the launcher host's navigation-bar touch regions, not served by
// the registries): the region a swipe up from the navigation bar starts in, the bottom strip of the display as tall
// as the platform's navigation bar.
package com.android.quickstep;

import android.content.Context;
import android.view.MotionEvent;

import unnamed.SystemResources;

public class RotationTouchHelper {

    private final Context context;

    RotationTouchHelper(Context context) {
        this.context = context;
    }

    /** Whether the pointer at the index is in the swipe-up region (isInSwipeUpTouchRegion). */
    public boolean z(MotionEvent event, int pointerIndex) {
        int displayHeight = context.getResources().getDisplayMetrics().heightPixels;
        int navBarHeight = SystemResources.getDimenByName("navigation_bar_height", context.getResources());
        return event.getY(pointerIndex) >= displayHeight - navBarHeight;
    }
}
