// Stands in for com.android.launcher3.k, Launcher3's DropTarget under its shrunk name (the launcher host, not
// served by the registries): a drop target, and the object a drag hands it.
package com.android.launcher3;

public interface k {

    /** What is being dragged (DragObject): f is the view that follows the finger. */
    class a {
        public unnamed.AnimatedItemView f;
    }
}
