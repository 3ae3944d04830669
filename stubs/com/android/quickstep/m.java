// Stands in for com.android.quickstep.m, quickstep's LauncherActivityInterface under its shrunk name (the launcher
// host's overview, not served by the registries): the activity interface of the launcher, whose created activity
// is the running home screen.
package com.android.quickstep;

public class m extends d {

    /** The one interface of the launcher activity (INSTANCE). */
    public static final m d = new m();

    @Override
    public com.android.launcher3.d l() {
        return app.torritor.TorritorLauncher.l4();
    }
}
