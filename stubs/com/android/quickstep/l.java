// Stands in for com.android.quickstep.l, quickstep's OverviewComponentObserver under its shrunk name (the launcher
// host's choice of the activity the overview runs in, not served by the registries): the home screen is this app's
// launcher, so the overview runs in it.
package com.android.quickstep;

public class l {

    /** The activity interface of the overview's activity (getActivityInterface). */
    public d d() {
        return m.d;
    }
}
