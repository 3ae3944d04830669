// Stands in for com.android.quickstep.d0, quickstep's SysUINavigationMode under its shrunk name (the launcher
// host, not served by the registries): the system navigation mode, as the SysNavigationMode stand-in reads it.
package com.android.quickstep;

import android.content.Context;

public class d0 {

    /** The navigation modes (Mode). */
    public enum b {
        THREE_BUTTONS, TWO_BUTTONS, NO_BUTTON
    }

    /** The system's navigation mode (getMode). */
    public static b h(Context context) {
        return b.valueOf(SysNavigationMode.getMode(context).name());
    }
}
