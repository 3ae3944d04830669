// Stands in for com.android.launcher3.model.b, Launcher3's AllAppsList under its shrunk name (the launcher host): the
// apps the model loaded (data); nothing loads apps here.
package com.android.launcher3.model;

import java.util.ArrayList;

import unnamed.AppEntry;

public class b {
    public final ArrayList<AppEntry> a = new ArrayList<>();
}
