// Stands in for com.android.launcher3.widget.picker.WidgetsListTableView, Launcher3's table of widget previews
// in the widget picker (the launcher host, not served): a plain table; no widget picker runs here.
package com.android.launcher3.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

public class WidgetsListTableView extends TableLayout {
    public WidgetsListTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
