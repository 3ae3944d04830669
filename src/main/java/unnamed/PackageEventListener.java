package unnamed;

import android.os.UserHandle;

/** The launcher model's side that hears packages go away (Launcher3's LauncherModel callbacks). */
public interface PackageEventListener {
    void onPackagesRemoved(UserHandle user, String... packageNames);

    void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing);

    /** Runs the task on the model's worker thread (enqueueModelUpdateTask); a model that keeps no apps hands it an
     *  empty app list. */
    default void s(com.android.launcher3.model.n task) {
        AppExecutors.WORKER_EXECUTOR.execute(() -> task.p(com.android.launcher3.s.n(),
                new com.android.launcher3.model.o(), new com.android.launcher3.model.b()));
    }

    /** Reloads the model (LauncherModel.forceReload); callbacks that keep no model have nothing to reload. */
    default void forceReload() {
    }
}
