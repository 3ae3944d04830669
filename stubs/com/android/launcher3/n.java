// Stands in for com.android.launcher3.n, Launcher3's InvariantDeviceProfile under its shrunk name (the launcher
// host's grid settings, not served by the registries): the stand-in launcher's one grid.
package com.android.launcher3;

public class n {
    /** The grid's columns and rows (numColumns, numRows): the stand-in launcher's one 4 by 5 grid. */
    public int c = 4;
    public int b_5 = 5;
    /** The density icons are loaded at and the icons' bitmap size in pixels (fillResIconDpi, iconBitmapSize). */
    public int j = android.util.DisplayMetrics.DENSITY_XXHIGH;
    public int i = 144;
    /** The device profiles of the launcher's displays (supportedProfiles): the one display here. */
    public final java.util.List<i> A = java.util.Collections.singletonList(
            new i(android.content.res.Resources.getSystem().getDisplayMetrics()));
    /** The one instance of the app (InvariantDeviceProfile.INSTANCE). */
    public static final com.android.launcher3.util.c<n> G = new com.android.launcher3.util.c<>(context -> new n());

    /** The file name of the launcher's database (dbFile): one grid, one database. */
    public String x = "launcher.db";

    /** Re-reads the launcher's settings (onPreferencesChanged); with no grid there is nothing to rebuild. */
    public void r(android.content.Context context) {
    }

    // InvariantDeviceProfile.GridOption: the grid a preference's default is chosen for (nothing read from it here).
    public static class b {
    }
}
