// Stands in for com.android.launcher3.views.OptionsPopupView (Launcher3's home-screen options menu; the launcher
// host, not served by the registries): opens as a floating view at the touched point. The host's options
// (wallpapers, widgets, settings) are not rebuilt, so it holds no items.
package com.android.launcher3.views;

import android.widget.FrameLayout;

import com.android.launcher3.a;
import com.android.launcher3.o;

public class OptionsPopupView extends a {

    private OptionsPopupView(o launcher) {
        super(launcher);
    }

    /** Opens the options at the point (showDefaultOptions). */
    public static void P0(o launcher, float x, float y) {
        OptionsPopupView popup = new OptionsPopupView(launcher);
        popup.setX(x);
        popup.setY(y);
        launcher.j().addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }
}
