// Stands in for com.android.quickstep.m, quickstep's LauncherActivityInterface under its shrunk name (the launcher
// host's overview, not served by the registries): where the overview shows a task. The host's overview is not
// rebuilt; the stand-in shows a task as the screen at OVERVIEW_SCALE, centred, its top at the insets' top.
package com.android.quickstep;

import android.content.Context;
import android.graphics.Rect;

import unnamed.LauncherLayoutHelper;

public class m {

    /** The one interface of the launcher activity (INSTANCE). */
    public static final m d = new m();

    /** How large a task shows in the overview, against the screen. */
    private static final float OVERVIEW_SCALE = 0.6f;

    /** The task's rect in the overview (calculateTaskSize). */
    public void g(Context context, com.android.launcher3.i deviceProfile, Rect outRect, LauncherLayoutHelper helper) {
        int width = (int) (deviceProfile.width * OVERVIEW_SCALE);
        int height = (int) (deviceProfile.height * OVERVIEW_SCALE);
        int left = (deviceProfile.width - width) / 2;
        int top = deviceProfile.m().top + (deviceProfile.height - height) / 2;
        outRect.set(left, top, left + width, top + height);
    }
}
