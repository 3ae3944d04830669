/*
 * Static wrappers over the platform's permission calls: granted means checkSelfPermission returns
 * PERMISSION_GRANTED, and isPermanentlyDenied combines that check with the rationale query.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PermissionUtils {
    public static boolean equalsPermission(String permission, String name) {
        // Exact, case-sensitive match; a null permission throws NullPointerException, while a null
        // name gives false.
        return permission.equals(name);
    }

    public static boolean checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkGranted(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    /**
     * False both before any request has been made and after the user has chosen not to be asked
     * again.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    // Denied, and the system will no longer show the request: only the settings screen can grant it.
    public static boolean isPermanentlyDenied(Activity activity, String permission) {
        return !checkSelfPermission(activity, permission) && !shouldShowRationale(activity, permission);
    }
}
