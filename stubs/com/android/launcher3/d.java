// Stands in for com.android.launcher3.d, Launcher3's BaseDraggingActivity under its shrunk name (the launcher host,
// not served by the registries): the launcher activity's base with its event logging.
package com.android.launcher3;

import com.android.launcher3.logging.StatsLogManager;

public class d extends c {
    private final StatsLogManager statsLogManager = new StatsLogManager();

    /** The activity's event logging (getStatsLogManager). */
    public StatsLogManager j0() {
        return statsLogManager;
    }
}
