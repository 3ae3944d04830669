// Stands in for com.android.launcher3.model.AllAppsList (the launcher host): the apps the model loaded.
package com.android.launcher3.model;

import java.util.ArrayList;

import unnamed.AppEntry;

public class AllAppsList {
    public final ArrayList<AppEntry> data = new ArrayList<>();
}
