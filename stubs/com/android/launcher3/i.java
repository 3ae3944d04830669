// Stands in for com.android.launcher3.i, Launcher3's DeviceProfile under its shrunk name (the launcher host, not
// served by the registries): the stand-in launcher lays out no grid, so the profile has no insets or margins and
// one page shows at a time.
package com.android.launcher3;

import android.graphics.Rect;

public class i {
    /** Whether the state offsets are skipped (a layout the stand-in never takes). */
    public boolean j;
    /** The edge margin in pixels. */
    public int y;

    private final Rect insets = new Rect();

    /** The window insets the launcher lays out within (getInsets). */
    public Rect m() {
        return insets;
    }

    /** Whether two pages show side by side (one page here). */
    public boolean u() {
        return false;
    }
}
