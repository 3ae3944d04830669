// Stands in for com.android.launcher3.widget.g, a widget host view Launcher3 inflates ahead of its widget (under
// its shrunk name; the launcher host, not served by the registries): handed to the host for the widget id, which
// uses it in place of a new view.
package com.android.launcher3.widget;

import android.content.Context;

public class g extends e {

    public g(Context context) {
        super(context);
    }
}
