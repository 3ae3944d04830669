package unnamed;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/** The package manager of the app's context (quickstep's PackageManagerWrapper). */
public class PackageManagerWrapper {
    private static final PackageManagerWrapper INSTANCE = new PackageManagerWrapper();

    public static PackageManagerWrapper getInstance() {
        return INSTANCE;
    }

    /** The activity's info, or null when it is not installed. */
    public ActivityInfo getActivityInfo(ComponentName component, int userId) {
        try {
            return AppContext.INSTANCE.getContext().getPackageManager().getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
