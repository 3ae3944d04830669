package unnamed;

import com.android.launcher3.o;

/** A launcher state as the overview's animator names it; the states are the launcher's (WorkspaceAnimationType). */
public interface LauncherUiState {
    WorkspaceAnimationType OVERVIEW = WorkspaceAnimationType.TYPE_2;

    boolean hasAllFlags(o launcher, int mask);

    float getMinScale();

    /** Whether the state shows the overview's controls. */
    boolean showsOverviewUi();
}
