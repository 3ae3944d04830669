// Stands in for com.android.launcher3.widget.e, Launcher3's widget host view under its shrunk name (the launcher
// host, not served by the registries): the framework's AppWidgetHostView.
package com.android.launcher3.widget;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

public class e extends AppWidgetHostView {

    public e(Context context) {
        super(context);
    }
}
