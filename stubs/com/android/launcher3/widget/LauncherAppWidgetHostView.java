// Stands in for Launcher3's LauncherAppWidgetHostView under its own name (the launcher host, not served by the
// registries): the widget host view the shrunk widget.e stand-in extends; it hands a widget its sizes as options
// where the platform takes them (Android 12 and later).
package com.android.launcher3.widget;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

public class LauncherAppWidgetHostView extends AppWidgetHostView {

    public LauncherAppWidgetHostView(Context context) {
        super(context);
    }

    public boolean supportsSizeOptions() {
        return unnamed.Handlers.useAttributes;
    }
}
