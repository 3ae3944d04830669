// Stands in for com.android.launcher3.widget.d, Launcher3's DeferredAppWidgetHostView under its shrunk name (the
// launcher host, not served by the registries): the view a widget gets while its host is not listening; it shows
// the widget once the host starts listening and applies its views again.
package com.android.launcher3.widget;

import android.content.Context;

public class d extends e {

    public d(Context context) {
        super(context);
    }
}
