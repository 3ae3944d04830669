/*
 * Handles the notification listener permission through NotificationListenerSettings instead of the
 * inherited checks; every other permission falls through to PermissionDelegate. The string
 * comparison is done by PermissionUtils.equalsPermission.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class NotificationListenerPermission extends PermissionDelegate {
    @Override
    public boolean isGranted(Context context, String permission, boolean isSmallIconAppInvolvedAtThisPage) {
        // Grant status for this permission comes from whether the listener is enabled in settings.
        if (PermissionUtils.equalsPermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            return NotificationListenerSettings.isEnabled(context);
        } else {
            return super.isGranted(context, permission, isSmallIconAppInvolvedAtThisPage);
        }
    }

    @Override
    public boolean isPermanentlyDenied(Activity activity, String permission) {
        if (PermissionUtils.equalsPermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            // Always false for this permission, whatever earlier requests returned.
            return false;
        } else {
            return super.isPermanentlyDenied(activity, permission);
        }
    }

    @Override
    public Intent getSettingsIntent(Context context, String permission) {
        if (PermissionUtils.equalsPermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            // Uses the settings intent from NotificationListenerSettings rather than the inherited
            // one.
            return NotificationListenerSettings.createSettingsIntent(context);
        } else {
            return super.getSettingsIntent(context, permission);
        }
    }
}
