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

    /** Tells the system UI the accessibility button was long pressed; no system UI is linked, so nothing hears it. */
    public void X() {
    }

    /** Tells the system UI the accessibility button of the display was clicked; nothing hears it here. */
    public void J(int displayId) {
    }

    /** Asks the system UI to open the notifications; nothing hears it here. */
    public void G() {
    }

    /** Asks the system UI to start one-handed mode; nothing hears it here. */
    public void S0() {
    }

    /** Asks the system UI to stop one-handed mode; nothing hears it here. */
    public void U0() {
    }

    /** Tells the system UI the overview is shown (from home or not, with a reason); nothing hears it here. */
    public void O0(boolean fromHome, String reason) {
    }

    /** Tells the system UI the assistant gesture completed at the velocity; nothing hears it here. */
    public void j(float velocity) {
    }

    /** Asks the system UI to start the assistant with the arguments; nothing hears it here. */
    public void o(android.os.Bundle args) {
    }

    /** Tells the system UI how far the assistant gesture has come; nothing hears it here. */
    public void D0(float progress) {
    }
}
