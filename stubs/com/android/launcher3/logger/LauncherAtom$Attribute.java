// Stands in for Launcher3's LauncherAtom.Attribute (the launcher host's log record, not served by the registries):
// where a logged item was picked from.
package com.android.launcher3.logger;

public enum LauncherAtom$Attribute {
    UNKNOWN, PINITEM, WIDGETS_TRAY_PREDICTION, WIDGETS_BOTTOM_TRAY, ALL_APPS_SEARCH_RESULT_WIDGETS, WIDGETS
}
