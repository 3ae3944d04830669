package unnamed;

import android.app.Activity;
import android.content.Context;

/** Base permission rules: a permission is as the system reports it. */
public abstract class PermissionDelegate {
    public boolean isGranted(Context context, String permission, boolean requested) {
        return PermissionUtils.checkSelfPermission(context, permission);
    }

    public boolean shouldShowRationale(Activity activity, String permission) {
        return PermissionUtils.shouldShowRationale(activity, permission);
    }

    public boolean isPermanentlyDenied(Activity activity, String permission) {
        return PermissionUtils.isPermanentlyDenied(activity, permission);
    }
}
