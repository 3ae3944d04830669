// Stands in for com.android.launcher3.LauncherModel (the launcher host, not served by the registries): runs model
// tasks on the launcher's worker thread against the model's data. Nothing loads apps into it here, so the all-apps
// list a task sees is empty.
package com.android.launcher3;

import com.android.launcher3.model.AllAppsList;
import com.android.launcher3.model.BaseModelUpdateTask;
import com.android.launcher3.model.BgDataModel;

public class LauncherModel {
    private final LauncherAppState app;
    private final BgDataModel dataModel = new BgDataModel();
    private final AllAppsList allApps = new AllAppsList();

    LauncherModel(LauncherAppState app) {
        this.app = app;
    }

    public void enqueueModelUpdateTask(BaseModelUpdateTask task) {
        unnamed.AppExecutors.WORKER_EXECUTOR.execute(() -> task.execute(app, dataModel, allApps));
    }

    /** Adds the items to the workspace and binds them (addAndBindAddedWorkspaceItems); the stand-in has no
     *  workspace model, so nothing is added. */
    public void m(java.util.List<?> itemList) {
    }
}
