// Stands in for com.android.launcher3.c, Launcher3's BaseActivity under its shrunk name (the launcher host, not
// served by the registries): the activity the launcher's trackers follow.
package com.android.launcher3;

import android.app.Activity;

public class c extends Activity {
}
