package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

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

    /** The system page where the user grants a permission: this app's details page. */
    public Intent getSettingsIntent(Context context, String permission) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }
}
