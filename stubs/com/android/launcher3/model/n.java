// Stands in for com.android.launcher3.model.n, Launcher3's ModelUpdateTask under its shrunk name (the launcher host,
// not served by the registries): a task run on the model's thread with its data.
package com.android.launcher3.model;

import com.android.launcher3.s;

public interface n {
    void p(s app, o dataModel, b apps);
}
