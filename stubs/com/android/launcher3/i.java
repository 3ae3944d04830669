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

    /** The screen's height in pixels. */
    public final int height;
    /** The screen's width in pixels. */
    public final int width;
    /** The screen's height in pixels, as the overview's scaling reads it. */
    public final int n;
    /** The height the launcher lays out in (availableHeightPx): the screen's. */
    public final int p0;
    /** The height of the hotseat's bar: the stand-in lays out no hotseat bar. */
    public final int u0 = 0;

    private final Rect insets = new Rect();

    public i(android.util.DisplayMetrics metrics) {
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        n = height;
        p0 = height;
    }

    /** The window insets the launcher lays out within (getInsets). */
    public Rect m() {
        return insets;
    }

    /** Whether the launcher lays out for a large screen (isTablet): the stand-in lays out the phone layout. */
    public boolean r() {
        return false;
    }

    /** Whether the navigation bar stands at the left, the screen turned the other way (isSeascape): never in the
     *  phone layout. */
    public boolean q() {
        return false;
    }

    /** Whether two pages show side by side (one page here). */
    public boolean u() {
        return false;
    }

    private static final android.util.DisplayMetrics METRICS = android.content.res.Resources.getSystem().getDisplayMetrics();
    private static final n GRID = new n();

    /** The icon sizes in pixels (iconSizePx, allAppsIconSizePx): 48dp. */
    public int I = Math.round(48 * METRICS.density);
    public int r0 = I;
    /** The space between cells (cellLayoutBorderSpacePx): the stand-in's cells touch. */
    public int v = 0;

    /** Whether widgets are drawn without the framework's default padding (shouldInsetWidgets): they keep it. */
    public boolean v() {
        return false;
    }

    /** The size of a grid cell (getCellSize): the display split by the grid's columns and rows. */
    public android.graphics.Point j(android.graphics.Point result) {
        result.set(METRICS.widthPixels / GRID.c, METRICS.heightPixels / GRID.b_5);
        return result;
    }
}
