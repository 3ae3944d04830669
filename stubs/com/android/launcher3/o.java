// Stands in for com.android.launcher3.o, Launcher3's Launcher activity under its shrunk name (the launcher host,
// not served by the registries): finding the launcher from a context, and asking it to reload its model.
package com.android.launcher3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class o extends Activity {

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

    /** The workspace (getWorkspace); the stand-in's holds no pages until they are added. */
    public Workspace<?> s2() {
        if (workspace == null) {
            workspace = new Workspace<>(this);
        }
        return workspace;
    }

    /** The drag controller (getDragController). */
    public com.android.launcher3.dragndrop.DragController F() {
        return dragController;
    }

    /** Drops the executor that waited for the first draw once it has run (clearPendingExecutor). */
    public void D1(unnamed.OnDrawDeferredExecutor executor) {
    }
}
