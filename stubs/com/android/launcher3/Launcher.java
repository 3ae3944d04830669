// Stands in for com.android.launcher3.Launcher, Launcher3's Launcher activity under its real name, as
// SwipeUpTouchController names it (the launcher host, not served by the registries): the shrunk-name stand-in `o`
// with the members under their real names; the fork's TorritorLauncher extends it.
package com.android.launcher3;

import android.view.View;

import unnamed.StateTransitionController;
import unnamed.WorkspaceAnimationType;

public class Launcher extends o {

    /** The launcher's state manager (U0). */
    public StateTransitionController<WorkspaceAnimationType> getStateManager() {
        return U0();
    }

    /** Whether the launcher is in the state (X0). */
    public boolean hasState(WorkspaceAnimationType state) {
        return X0(state);
    }

    /** The overview panel (C0). */
    public View getOverviewPanel() {
        return C0();
    }

    /** The root of the launcher's layout, its drag layer (j). */
    public View getRootView() {
        return j();
    }

    /** The device profile (L). */
    public i getDeviceProfile() {
        return L();
    }
}
