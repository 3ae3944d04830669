package unnamed;

import android.os.UserHandle;

/** The launcher model's side that hears packages go away (Launcher3's LauncherModel callbacks). */
public interface PackageEventListener {
    void onPackagesRemoved(UserHandle user, String... packageNames);

    void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing);

    /** Reloads the model (LauncherModel.forceReload); callbacks that keep no model have nothing to reload. */
    default void forceReload() {
    }
}
