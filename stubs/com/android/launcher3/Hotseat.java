// Stands in for com.android.launcher3.Hotseat (Launcher3's dock row under the workspace; the launcher host, not
// served by the registries): a plain frame; the stand-in launcher has no taskbar to make room for.
package com.android.launcher3;

import android.content.Context;
import android.widget.FrameLayout;

public class Hotseat extends FrameLayout {

    public Hotseat(Context context) {
        super(context);
    }

    /** How far the dock moves up for the taskbar (none here). */
    public int getTaskbarOffsetY() {
        return 0;
    }
}
