// Stands in for com.android.launcher3.CellLayout (Launcher3's grid page of the workspace; the launcher host, not
// served by the registries): a plain frame.
package com.android.launcher3;

import android.content.Context;
import android.widget.FrameLayout;

public class CellLayout extends FrameLayout {

    public CellLayout(Context context) {
        super(context);
    }
}
