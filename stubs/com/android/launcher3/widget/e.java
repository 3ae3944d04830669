// Stands in for com.android.launcher3.widget.e, Launcher3's widget host view under its shrunk name (the launcher
// host, not served by the registries): the framework's AppWidgetHostView, which can show its views again and
// switch to the error view.
package com.android.launcher3.widget;

import android.content.Context;
import android.widget.RemoteViews;

public class e extends LauncherAppWidgetHostView {
    private RemoteViews lastViews;

    public e(Context context) {
        super(context);
    }

    @Override
    public void updateAppWidget(RemoteViews remoteViews) {
        lastViews = remoteViews;
        super.updateAppWidget(remoteViews);
    }

    /** Applies the widget's last views again (reInflate); a widget that got none yet keeps what it shows. */
    public void L() {
        if (lastViews != null) {
            super.updateAppWidget(lastViews);
        }
    }

    /** Shows the error view in place of the widget (switchToErrorView). */
    public void Q() {
        removeAllViews();
        addView(getErrorView());
    }
}
