package unnamed;

/** A launcher state as the edge swipe names it; the states are the launcher's (WorkspaceAnimationType). */
public interface SwipeState {
    WorkspaceAnimationType TYPE_DEFAULT = WorkspaceAnimationType.TYPE_DEFAULT;
    WorkspaceAnimationType TYPE_2 = WorkspaceAnimationType.TYPE_2;
    WorkspaceAnimationType TYPE_8 = WorkspaceAnimationType.TYPE_8;
}
