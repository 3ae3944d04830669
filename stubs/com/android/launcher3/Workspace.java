// Stands in for com.android.launcher3.Workspace (Launcher3's paged home screen; the launcher host, not served by
// the registries): its pages are child views, one of which is shown. Members under the shrunk names callers use.
package com.android.launcher3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class Workspace<T> extends FrameLayout {

    private int currentPage;

    public Workspace(Context context) {
        super(context);
    }

    /** Whether the page is the one shown. */
    public boolean l0(CellLayout page) {
        return indexOfChild(page) == currentPage;
    }

    /** Moves to the page at the index (snapToPage): that page is shown, the others hidden. */
    public void B0(int index) {
        currentPage = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }
}
