// Stands in for com.android.quickstep.SysNavigationMode (quickstep's reading of the system navigation mode; the
// launcher host, not served by the registries): the mode from the framework's config_navBarInteractionMode.
package com.android.quickstep;

import android.content.Context;
import android.content.res.Resources;

public class SysNavigationMode {

    public enum Mode {
        THREE_BUTTONS, TWO_BUTTONS, NO_BUTTON
    }

    public static Mode getMode(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_navBarInteractionMode", "integer", "android");
        int mode = id == 0 ? 0 : resources.getInteger(id);
        return mode == 2 ? Mode.NO_BUTTON : mode == 1 ? Mode.TWO_BUTTONS : Mode.THREE_BUTTONS;
    }
}
