// Stands in for com.android.launcher3.logging.StatsLogManager (Launcher3's event logging; the launcher host, not
// served by the registries): the host's statistics are not kept here, so a logged event goes nowhere.
package com.android.launcher3.logging;

public class StatsLogManager {

    /** The launcher events the project logs (LauncherEvent): q0 the workspace long press, Z a widget tap, b2 a
     *  search started from the keyboard's search key. */
    public enum c {
        q0, Z, b2
    }

    /** Logs events (StatsLogger). */
    public static class d {
        /** Names the item the next event is about (withItemInfo). */
        public d h(unnamed.LauncherItem item) {
            return this;
        }

        public void k(c event) {
        }
    }

    private final d logger = new d();

    /** The logger (logger()). */
    public d c() {
        return logger;
    }
}
