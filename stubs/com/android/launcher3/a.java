// Stands in for com.android.launcher3.a, Launcher3's AbstractFloatingView under its shrunk name (the launcher
// host, not served by the registries): a view floating over the launcher in its drag layer.
package com.android.launcher3;

import android.content.Context;
import android.widget.FrameLayout;

public class a extends FrameLayout {

    public a(Context context) {
        super(context);
    }

    /** The floating view on top of the launcher's drag layer, or null when none is open (getTopOpenView). */
    public static a U(o launcher) {
        FrameLayout dragLayer = launcher.j();
        for (int index = dragLayer.getChildCount() - 1; index >= 0; index--) {
            if (dragLayer.getChildAt(index) instanceof a) {
                return (a) dragLayer.getChildAt(index);
            }
        }
        return null;
    }

    /** The floating view's type bits (none for a plain floating view). */
    protected int getType() {
        return 0;
    }

    /** The open floating view of the type on the launcher's drag layer (getOpenView), or null. */
    public static a T(o launcher, int type) {
        FrameLayout dragLayer = launcher.j();
        for (int index = dragLayer.getChildCount() - 1; index >= 0; index--) {
            if (dragLayer.getChildAt(index) instanceof a && (((a) dragLayer.getChildAt(index)).getType() & type) != 0) {
                return (a) dragLayer.getChildAt(index);
            }
        }
        return null;
    }
}
