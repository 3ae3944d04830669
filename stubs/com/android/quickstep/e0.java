// Stands in for com.android.quickstep.e0, quickstep's SystemUiProxy under its shrunk name (the launcher host's
// link to the system UI, not served by the registries): one per app; no system UI is linked here, so it keeps the
// navigation bar's button alpha it is given and reports no system UI state flags.
package com.android.quickstep;

import com.android.launcher3.util.c;

public class e0 {

    /** The one proxy of the app (INSTANCE). */
    public static final c<e0> s0 = new c<>(context -> new e0());

    private float navButtonAlpha = 1f;

    /** Sets the navigation bar buttons' alpha (setNavBarButtonAlpha). */
    public void s0(float alpha, boolean animate) {
        navButtonAlpha = alpha;
    }

    /** The last system UI state flags (getLastSystemUiStateFlags): none without a system UI. */
    public int L0() {
        return 0;
    }
}
