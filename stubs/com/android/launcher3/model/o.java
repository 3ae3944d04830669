// Stands in for com.android.launcher3.model.o, Launcher3's BgDataModel under its shrunk name (the launcher host's
// loaded workspace, not served by the registries): the workspace items and the fixed containers' items (such as
// the predicted row); the stand-in launcher loads none, so both are empty.
package com.android.launcher3.model;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import unnamed.LauncherItem;

public class o {
    /** The items of the fixed containers by container id (extraItems). */
    public final SparseArray<b> e = new SparseArray<>();
    private final List<LauncherItem> workspaceItems = new ArrayList<>();

    /** The workspace's items (getAllWorkspaceItems). */
    public List<LauncherItem> j() {
        return workspaceItems;
    }

    /** A fixed container's items (FixedContainerItems). */
    public static class b {
        public final List<LauncherItem> b = new ArrayList<>();
    }
}
