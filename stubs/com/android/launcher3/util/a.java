// Stands in for com.android.launcher3.util.a, Launcher3's DisplayController under its shrunk name (the launcher
// host, not served by the registries): the display's frame time.
package com.android.launcher3.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class a {

    /** One frame of the context's display, in milliseconds. */
    public static int h(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return (int) (1000 / display.getRefreshRate());
    }
}
