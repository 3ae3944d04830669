// Stands in for com.android.quickstep.d, quickstep's BaseActivityInterface under its shrunk name (the launcher
// host's view of the activity the overview runs in, not served by the registries): the activity it created, and
// where the overview shows a task. The host's overview is not rebuilt; the stand-in shows a task as the screen at
// OVERVIEW_SCALE, centred.
package com.android.quickstep;

import android.content.Context;
import android.graphics.Rect;

import unnamed.LauncherLayoutHelper;

public class d {

    /** How large a task shows in the overview, against the screen. */
    private static final float OVERVIEW_SCALE = 0.6f;

    /** The activity the interface created, or null when it runs none (getCreatedActivity). */
    public com.android.launcher3.d l() {
        return null;
    }

    /** The task's rect in the overview (calculateTaskSize). */
    public void g(Context context, com.android.launcher3.i deviceProfile, Rect outRect, LauncherLayoutHelper helper) {
        int width = (int) (deviceProfile.width * OVERVIEW_SCALE);
        int height = (int) (deviceProfile.height * OVERVIEW_SCALE);
        int left = (deviceProfile.width - width) / 2;
        int top = deviceProfile.m().top + (deviceProfile.height - height) / 2;
        outRect.set(left, top, left + width, top + height);
    }
}
