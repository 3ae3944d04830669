// Stands in for com.android.launcher3.dragndrop.DragController (Launcher3's drag-and-drop driver; the launcher
// host, not served by the registries): the stand-in launcher starts no drags, so there is none to cancel.
package com.android.launcher3.dragndrop;

public class DragController {

    /** Cancels the drag in progress (cancelDrag). */
    public void l() {
    }
}
