// Stands in for com.android.launcher3.model.BaseModelUpdateTask (the launcher host): a task run on the model.
package com.android.launcher3.model;

import com.android.launcher3.LauncherAppState;

public abstract class BaseModelUpdateTask {
    public abstract void execute(LauncherAppState app, BgDataModel dataModel, AllAppsList apps);
}
