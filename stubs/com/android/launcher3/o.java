// Stands in for com.android.launcher3.o, Launcher3's Launcher activity under its shrunk name (the launcher host,
// not served by the registries): finding the launcher from a context, and asking it to reload its model.
package com.android.launcher3;

import android.content.Context;
import android.content.ContextWrapper;

import com.android.launcher3.logging.StatsLogManager;

import unnamed.StateTransitionController;
import unnamed.WorkspaceAnimationType;

public class o extends d {

    /** A launcher action a desktop entry asks for (LauncherRouterActivity); the stand-in rebuilds none of the
     *  launcher's panels, so it does nothing. */
    public void G2() {
    }

    /** Marks the launcher active for a desktop entry (LauncherRouterActivity, in the LauncherHost role); nothing
     *  in the stand-in depends on it. */
    public void setActive(boolean active) {
    }

    /** The launcher a context belongs to (Launcher.getLauncher); a context of no launcher fails the cast. */
    public static o h2(Context context) {
        if (context instanceof o) {
            return (o) context;
        }
        return (o) ((ContextWrapper) context).getBaseContext();
    }

    /** Reloads the launcher model; the stand-in holds no model, so there is nothing to reload. */
    public void G1() {
    }

    private Workspace<?> workspace;
    private final com.android.launcher3.dragndrop.DragController dragController =
            new com.android.launcher3.dragndrop.DragController();

    /** The workspace (getWorkspace): the one of the launcher's layout, else the stand-in's own, made on first use;
     *  it holds no pages until they are added. */
    public Workspace<?> s2() {
        if (workspace == null) {
            android.view.View inLayout = findViewById(unnamed.R.id.workspace);
            workspace = inLayout instanceof Workspace ? (Workspace<?>) inLayout : new Workspace<>(this);
        }
        return workspace;
    }

    private StateTransitionController<WorkspaceAnimationType> stateManager;
    private final StatsLogManager statsLogManager = new StatsLogManager();
    private Hotseat hotseat;

    /** The launcher's state manager (getStateManager), resting on the default state. */
    public StateTransitionController<WorkspaceAnimationType> U0() {
        if (stateManager == null) {
            stateManager = new StateTransitionController<>(WorkspaceAnimationType.TYPE_DEFAULT);
        }
        return stateManager;
    }

    /** Whether the launcher is in the state (isInState). */
    public boolean X0(WorkspaceAnimationType state) {
        return U0().getState() == state;
    }

    /** The drag layer (getDragLayer): the root frame of the launcher's layout. */
    public com.android.launcher3.dragndrop.DragLayer j() {
        return findViewById(unnamed.R.id.launcher);
    }

    private final LauncherAppTransitionManager transitionManager = new LauncherAppTransitionManager();

    /** The launch animations of apps started from the launcher. */
    public LauncherAppTransitionManager getTransitionManager() {
        return transitionManager;
    }

    /** Adds what the launched item asks for to the options; the stand-in's items ask for nothing more. */
    public void applyItemToOptions(unnamed.LauncherItem item, android.app.ActivityOptions options) {
    }

    private com.android.launcher3.allapps.AllAppsContainerView appsView;

    /** The app drawer (getAppsView): a plain frame, made on first use, as the stand-in has no drawer. */
    public com.android.launcher3.allapps.AllAppsContainerView a2() {
        if (appsView == null) {
            appsView = new com.android.launcher3.allapps.AllAppsContainerView(this, null);
        }
        return appsView;
    }

    /** The launcher's event logging (getStatsLogManager). */
    public StatsLogManager j0() {
        return statsLogManager;
    }

    /** The dock (getHotseat), made on first use. */
    public Hotseat g2() {
        if (hotseat == null) {
            hotseat = new Hotseat(this);
        }
        return hotseat;
    }

    /** The workspace's scale and offset in the overview; the stand-in has no overview, so they leave it as is. */
    public float[] k2() {
        return new float[] {1f, 0f};
    }

    /** The overview panel (getOverviewPanel), made on first use; the home screen layout does not show it. */
    public android.view.View C0() {
        if (overviewPanel == null) {
            overviewPanel = new com.android.quickstep.views.c(this);
        }
        return overviewPanel;
    }

    private com.android.quickstep.views.c overviewPanel;

    /** The width of a workspace page. */
    public float l2() {
        return s2().getWidth();
    }

    /** The drag controller (getDragController). */
    public com.android.launcher3.dragndrop.DragController F() {
        return dragController;
    }

    /** Drops the executor that waited for the first draw once it has run (clearPendingExecutor). */
    public void D1(unnamed.OnDrawDeferredExecutor executor) {
    }
    /** The tracker of the launcher activity (Launcher.ACTIVITY_TRACKER): callbacks waiting for it to be ready. */
    public static final com.android.launcher3.util.ActivityTracker<o> p1 = new com.android.launcher3.util.ActivityTracker<>();

    /** Holds the overlay's callbacks until the next resume or stop (deferOverlayCallbacksUntilNextResumeOrStop);
     *  the stand-in has no overlay, so there is nothing to hold. */
    public void U1() {
    }

    private unnamed.LauncherWidgetHost appWidgetHost;

    /** The launcher's widget host (getAppWidgetHost), made with the launcher; it listens for widget updates while
     *  the launcher is started and resumed. */
    public unnamed.LauncherWidgetHost getAppWidgetHost() {
        return appWidgetHost;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appWidgetHost = new unnamed.LauncherWidgetHost(this);
        p1.handleCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        appWidgetHost.setVisibleState(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        appWidgetHost.setResumedState(true);
    }

    @Override
    protected void onPause() {
        appWidgetHost.setResumedState(false);
        super.onPause();
    }

    @Override
    protected void onStop() {
        appWidgetHost.setVisibleState(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        p1.handleDestroy(this);
        super.onDestroy();
    }

    /** The launcher model (getModel). */
    public LauncherModel i2() {
        return LauncherAppState.getInstance(this).getModel();
    }
}
