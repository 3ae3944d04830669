// Stands in for com.android.launcher3.logging.StatsLogManager (Launcher3's event logging; the launcher host, not
// served by the registries): the host's statistics are not kept here, so a logged event goes nowhere.
package com.android.launcher3.logging;

public class StatsLogManager {

    /** The launcher events the project logs (LauncherEvent): q0 is the workspace long press. */
    public enum c {
        q0
    }

    /** Logs events (StatsLogger). */
    public static class d {
        public void k(c event) {
        }
    }

    private final d logger = new d();

    /** The logger (logger()). */
    public d c() {
        return logger;
    }
}
