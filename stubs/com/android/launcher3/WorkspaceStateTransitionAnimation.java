// Stands in for Launcher3's WorkspaceStateTransitionAnimation (the launcher host, not served by the registries):
// moves the workspace to a state's scale, at once or as animations added to a builder.
package com.android.launcher3;

import unnamed.AnimationProperties;
import unnamed.Interpolators;
import unnamed.StateAnimationConfig;
import unnamed.StateCallbacks;
import unnamed.WorkspaceAnimationType;

public class WorkspaceStateTransitionAnimation {

    private final Workspace<?> workspace;

    WorkspaceStateTransitionAnimation(Workspace<?> workspace) {
        this.workspace = workspace;
    }

    /** Sets the workspace to the state through the setter (setState / setStateWithAnimation). */
    public void e(StateCallbacks setter, WorkspaceAnimationType state, StateAnimationConfig config) {
        float scale = state.getTransformParams(o.h2(workspace.getContext())).scale;
        setter.setFloat(workspace, AnimationProperties.SCALE, scale, Interpolators.LINEAR);
    }
}
