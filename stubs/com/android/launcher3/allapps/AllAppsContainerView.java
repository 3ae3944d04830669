// Stands in for com.android.launcher3.allapps.AllAppsContainerView (Launcher3's app drawer; the launcher host, not
// served by the registries): a plain frame, as the stand-in launcher has no drawer.
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AllAppsContainerView extends FrameLayout {

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the highlighted search result (launchHighlightedItem): the plain frame highlights none. */
    public boolean R() {
        return false;
    }
}
