// Stands in for com.android.launcher3.dragndrop.e, Launcher3's DragSource under its shrunk name (the launcher
// host, not served by the registries): where a drag started.
package com.android.launcher3.dragndrop;

public interface e {
}
