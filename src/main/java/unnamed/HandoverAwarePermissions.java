/*
 * Handles the ACCEPT_HANDOVER permission itself and passes every other permission to
 * PermissionDelegate. When AndroidVersion.isAtLeastP() is false, this permission counts as granted
 * and no rationale is shown. Otherwise both checks go through PermissionUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class HandoverAwarePermissions extends PermissionDelegate {
    @Override
    public boolean isGranted(Context context, String permission, boolean requested) {
        // The requested flag reaches only the superclass, and the handover branch ignores it.
        if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCEPT_HANDOVER")) {
            return super.isGranted(context, permission, requested);
        }
        if (!AndroidVersion.isAtLeastP()) {
            return true;
        }
        return PermissionUtils.checkGranted(context, permission);
    }

    @Override
    public boolean shouldShowRationale(Activity activity, String permission) {
        if (!PermissionUtils.equalsPermission(permission, "android.permission.ACCEPT_HANDOVER")) {
            return super.shouldShowRationale(activity, permission);
        }
        if (!AndroidVersion.isAtLeastP()) {
            return false;
        }
        return PermissionUtils.shouldShowRationale(activity, permission);
    }
}
