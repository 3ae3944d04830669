// Stands in for com.android.launcher3.d, Launcher3's stateful activity under its shrunk name (the launcher host,
// not served by the registries): an activity with a root view; the launcher stand-in `o` extends it.
package com.android.launcher3;

import android.view.View;
import android.view.ViewGroup;

public class d extends c {

    /** The root view of the activity's layout (getRootView). */
    public View D0() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }
}
