package unnamed;

import android.content.Context;

// The kinds of launcher state WorkspaceAnimationType makes besides the default. The stand-in launcher animates no
// state change, so each moves at once, like the default.

class SpringLoadedAnimationType extends WorkspaceAnimationType {
    SpringLoadedAnimationType(int id) {
        super(id, 2, 0);
    }

    @Override
    public int getTransitionDuration(Context context) {
        return 0;
    }
}

class AllAppsAnimationType extends WorkspaceAnimationType {
    AllAppsAnimationType(int id) {
        super(id, 2, 0);
    }

    @Override
    public int getTransitionDuration(Context context) {
        return 0;
    }
}

class HintAnimationType extends WorkspaceAnimationType implements StateDuration {
    HintAnimationType(int id) {
        this(id, 2);
    }

    HintAnimationType(int id, int pageCount) {
        super(id, pageCount, 0);
    }

    @Override
    public long getDuration(Context context) {
        return getTransitionDuration(context);
    }

    @Override
    public int getTransitionDuration(Context context) {
        return 0;
    }
}

class OverviewAnimationType extends WorkspaceAnimationType {
    OverviewAnimationType(int id) {
        super(id, 2, 0);
    }

    static OverviewAnimationType createModalTask(int id) {
        return new OverviewAnimationType(id);
    }

    static OverviewAnimationType createQuickSwitch(int id) {
        return new OverviewAnimationType(id);
    }

    static OverviewAnimationType createBackgroundApp(int id) {
        return new OverviewAnimationType(id);
    }

    static OverviewAnimationType createSplitSelect(int id) {
        return new OverviewAnimationType(id);
    }

    @Override
    public int getTransitionDuration(Context context) {
        return 0;
    }
}
