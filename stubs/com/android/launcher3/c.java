// Stands in for com.android.launcher3.c, Launcher3's BaseActivity under its shrunk name (the launcher host, not
// served by the registries): the activity the launcher's trackers follow, found from a context, with its device
// profile.
package com.android.launcher3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class c extends Activity {

    private i deviceProfile;

    /** The launcher activity a context belongs to (fromContext); a context of none fails the cast. */
    public static c g0(Context context) {
        while (!(context instanceof c) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (c) context;
    }

    /** The device profile (getDeviceProfile), made on first use. */
    public i L() {
        if (deviceProfile == null) {
            deviceProfile = new i(getResources().getDisplayMetrics());
        }
        return deviceProfile;
    }

    /** The result of an activity the launcher started (public in Launcher3's BaseActivity, so its helpers can hand
     *  a result on). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
