// Stands in for com.android.launcher3.LauncherContext (the launcher host, not served by the registries): the
// context of the launcher a widget is bound in.
package com.android.launcher3;

import android.content.Context;
import android.content.ContextWrapper;

public class LauncherContext extends ContextWrapper {

    public LauncherContext(Context base) {
        super(base);
    }
}
