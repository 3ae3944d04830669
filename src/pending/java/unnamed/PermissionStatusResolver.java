package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class PermissionStatusResolver extends PermissionResolverBase {
    @Override
    public boolean isPermissionGranted(Context context, String permission, boolean includeDenied) {
        if (PermissionUtils.matches(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
            if (!VersionUtils.isAtLeastTiramisu()) {
                return PermissionUtils.isGranted(context, "android.permission.BODY_SENSORS");
            }
            return PermissionUtils.isGranted(context, "android.permission.BODY_SENSORS") && PermissionUtils.isGranted(context, permission);
        }
        if (PermissionUtils.matches(permission, "android.permission.POST_NOTIFICATIONS")) {
            if (!VersionUtils.isAtLeastTiramisu()) {
                return NotificationUtils.areNotificationsEnabled(context);
            }
            return PermissionUtils.isGranted(context, permission);
        }
        if (PermissionUtils.matches(permission, "android.permission.NEARBY_WIFI_DEVICES")) {
            if (!VersionUtils.isAtLeastTiramisu()) {
                return PermissionUtils.isGranted(context, "android.permission.ACCESS_FINE_LOCATION");
            }
            return PermissionUtils.isGranted(context, permission);
        }
        if (PermissionUtils.matches(permission, "android.permission.READ_MEDIA_IMAGES")
                || PermissionUtils.matches(permission, "android.permission.READ_MEDIA_VIDEO")
                || PermissionUtils.matches(permission, "android.permission.READ_MEDIA_AUDIO")) {
            if (!VersionUtils.isAtLeastTiramisu()) {
                return PermissionUtils.isGranted(context, "android.permission.READ_EXTERNAL_STORAGE");
            }
            return PermissionUtils.isGranted(context, permission);
        }
        if (VersionUtils.isSdkAtLeast(context, 33) && PermissionUtils.matches(permission, "android.permission.READ_EXTERNAL_STORAGE")) {
            return PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_IMAGES")
                    && PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_VIDEO")
                    && PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_AUDIO");
        }
        return super.isPermissionGranted(context, permission, includeDenied);
    }

    @Override
    public boolean shouldShowRationale(Activity activity, String permission) {
        if (PermissionUtils.matches(permission, "android.permission.BODY_SENSORS_BACKGROUND")) {
            if (!VersionUtils.isAtLeastTiramisu()) {
                return PermissionUtils.shouldShowRationale(activity, "android.permission.BODY_SENSORS");
            }
            if (!PermissionUtils.isGranted(activity, "android.permission.BODY_SENSORS")) {
                return PermissionUtils.shouldShowRationale(activity, "android.permission.BODY_SENSORS");
            }
            return PermissionUtils.shouldShowRationale(activity, permission);
        }
        if (PermissionUtils.matches(permission, "android.permission.POST_NOTIFICATIONS")) {
            if (!VersionUtils.isAtLeastTiramisu()) {
                return false;
            }
            return PermissionUtils.shouldShowRationale(activity, permission);
        }
        if (PermissionUtils.matches(permission, "android.permission.NEARBY_WIFI_DEVICES")) {
            if (!VersionUtils.isAtLeastTiramisu()) {
                return PermissionUtils.shouldShowRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
            }
            return PermissionUtils.shouldShowRationale(activity, permission);
        }
        if (PermissionUtils.matches(permission, "android.permission.READ_MEDIA_IMAGES")
                || PermissionUtils.matches(permission, "android.permission.READ_MEDIA_VIDEO")
                || PermissionUtils.matches(permission, "android.permission.READ_MEDIA_AUDIO")) {
            if (!VersionUtils.isAtLeastTiramisu()) {
                return PermissionUtils.shouldShowRationale(activity, "android.permission.READ_EXTERNAL_STORAGE");
            }
            return PermissionUtils.shouldShowRationale(activity, permission);
        }
        if (VersionUtils.isSdkAtLeast(activity, 33) && PermissionUtils.matches(permission, "android.permission.READ_EXTERNAL_STORAGE")) {
            return PermissionUtils.shouldShowRationale(activity, "android.permission.READ_MEDIA_IMAGES")
                    && PermissionUtils.shouldShowRationale(activity, "android.permission.READ_MEDIA_VIDEO")
                    && PermissionUtils.shouldShowRationale(activity, "android.permission.READ_MEDIA_AUDIO");
        }
        return super.shouldShowRationale(activity, permission);
    }

    @Override
    public Intent createSettingsIntent(Context context, String permission) {
        if (PermissionUtils.matches(permission, "android.permission.POST_NOTIFICATIONS")) {
            return NotificationUtils.createSettingsIntent(context);
        }
        return super.createSettingsIntent(context, permission);
    }
}
