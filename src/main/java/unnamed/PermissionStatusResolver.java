/*
 * Maps newer Android permissions onto what older releases offer, then falls back to
 * PermissionDelegate. Five permissions are mapped: background body sensors, notifications, nearby
 * Wi-Fi devices, and two of the media permissions. The third media permission follows the same
 * rule. On a pre-Android-13 device each is checked against an older equivalent: foreground body
 * sensors, the notifications-enabled setting, fine location, or external storage. On Android 13
 * and later the permission itself is checked. Each method tests its cases in order and returns at
 * the first match; anything unmatched goes to the superclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class PermissionStatusResolver extends PermissionDelegate {
    @Override
    public boolean isGranted(Context context, String permission, boolean includeDenied) {
        // On Android 13 and later the background permission counts only if foreground BODY_SENSORS
        // is also held.
        if (PermissionUtils.equalsPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
            if (!AndroidVersion.isAndroid13()) {
                return PermissionUtils.checkSelfPermission(context, "android.permission.BODY_SENSORS");
            }
            return PermissionUtils.checkSelfPermission(context, "android.permission.BODY_SENSORS") && PermissionUtils.checkSelfPermission(context, permission);
        }
        if (PermissionUtils.equalsPermission(permission, "android.permission.POST_NOTIFICATIONS")) {
            // Before Android 13 there is no runtime notification permission to query, so the
            // app-level notifications-enabled setting decides.
            if (!AndroidVersion.isAndroid13()) {
                return NotificationUtils.areNotificationsEnabled(context);
            }
            return PermissionUtils.checkSelfPermission(context, permission);
        }
        if (PermissionUtils.equalsPermission(permission, "android.permission.NEARBY_WIFI_DEVICES")) {
            if (!AndroidVersion.isAndroid13()) {
                return PermissionUtils.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
            }
            return PermissionUtils.checkSelfPermission(context, permission);
        }
        if (PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                || PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VIDEO")
                || PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_AUDIO")) {
            if (!AndroidVersion.isAndroid13()) {
                return PermissionUtils.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
            }
            return PermissionUtils.checkSelfPermission(context, permission);
        }
        // This branch depends on the app's target SDK, not the device version, and runs only after
        // the media cases above have missed. With target 33 or higher, storage read access counts
        // as granted only when all three media permissions are.
        if (AndroidVersion.isTargetSdkAtLeast(context, 33) && PermissionUtils.equalsPermission(permission, "android.permission.READ_EXTERNAL_STORAGE")) {
            return PermissionUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES")
                    && PermissionUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO")
                    && PermissionUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO");
        }
        // includeDenied is used only by the superclass check.
        return super.isGranted(context, permission, includeDenied);
    }

    @Override
    public boolean shouldShowRationale(Activity activity, String permission) {
        if (PermissionUtils.equalsPermission(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
            if (!AndroidVersion.isAndroid13()) {
                return PermissionUtils.shouldShowRationale(activity, "android.permission.BODY_SENSORS");
            }
            // If foreground body sensors are not yet granted, the rationale is asked for that
            // permission first, since isGranted requires it for the background one.
            if (!PermissionUtils.checkSelfPermission(activity, "android.permission.BODY_SENSORS")) {
                return PermissionUtils.shouldShowRationale(activity, "android.permission.BODY_SENSORS");
            }
            return PermissionUtils.shouldShowRationale(activity, permission);
        }
        if (PermissionUtils.equalsPermission(permission, "android.permission.POST_NOTIFICATIONS")) {
            if (!AndroidVersion.isAndroid13()) {
                // No rationale before Android 13, matching the settings-based check in isGranted.
                return false;
            }
            return PermissionUtils.shouldShowRationale(activity, permission);
        }
        if (PermissionUtils.equalsPermission(permission, "android.permission.NEARBY_WIFI_DEVICES")) {
            if (!AndroidVersion.isAndroid13()) {
                return PermissionUtils.shouldShowRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
            }
            return PermissionUtils.shouldShowRationale(activity, permission);
        }
        if (PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_IMAGES")
                || PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_VIDEO")
                || PermissionUtils.equalsPermission(permission, "android.permission.READ_MEDIA_AUDIO")) {
            if (!AndroidVersion.isAndroid13()) {
                return PermissionUtils.shouldShowRationale(activity, "android.permission.READ_EXTERNAL_STORAGE");
            }
            return PermissionUtils.shouldShowRationale(activity, permission);
        }
        // All three media rationales must be true for the storage rationale to be true; a single
        // false makes the result false.
        if (AndroidVersion.isTargetSdkAtLeast(activity, 33) && PermissionUtils.equalsPermission(permission, "android.permission.READ_EXTERNAL_STORAGE")) {
            return PermissionUtils.shouldShowRationale(activity, "android.permission.READ_MEDIA_IMAGES")
                    && PermissionUtils.shouldShowRationale(activity, "android.permission.READ_MEDIA_VIDEO")
                    && PermissionUtils.shouldShowRationale(activity, "android.permission.READ_MEDIA_AUDIO");
        }
        return super.shouldShowRationale(activity, permission);
    }

    @Override
    public Intent getSettingsIntent(Context context, String permission) {
        // Notifications open the settings screen built by NotificationUtils; every other
        // permission uses the superclass intent.
        if (PermissionUtils.equalsPermission(permission, "android.permission.POST_NOTIFICATIONS")) {
            return NotificationUtils.createSettingsIntent(context);
        }
        return super.getSettingsIntent(context, permission);
    }
}
