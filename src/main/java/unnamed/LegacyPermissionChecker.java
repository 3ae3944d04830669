/*
 * Decides whether a permission is granted or permanently denied, allowing for differences in
 * Android version and target SDK. Before Android 10 it checks older equivalents in place of newer
 * permissions. Four permissions get special handling in both isGranted and isPermanentlyDenied,
 * and all others fall through to the superclass. hasStorageReadAccess combines storage and media
 * read grants by target SDK and is reused by the media-location checks. isLegacyStorage can be
 * overridden to change the WRITE_EXTERNAL_STORAGE decision.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

public abstract class LegacyPermissionChecker extends HandoverAwarePermissions {
    @Override
    public boolean isGranted(Context context, String permission, boolean isChainCheck) {
        // Below Android 10, media location is checked as READ_EXTERNAL_STORAGE. From Android 10 it
        // also requires storage read access, so holding only ACCESS_MEDIA_LOCATION reports false.
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
            if (!AndroidVersion.isAndroid10()) {
                permission = "android.permission.READ_EXTERNAL_STORAGE";
                return PermissionUtils.checkSelfPermission(
                        context,
                        permission
                );
            }
            return hasStorageReadAccess(context) &&
                    PermissionUtils.checkSelfPermission(
                            context,
                            "android.permission.ACCESS_MEDIA_LOCATION"
                    );
        }
        // Before Android 10, background location has no separate grant, so fine location stands in
        // for it.
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
            if (!AndroidVersion.isAndroid10()) {
                permission = "android.permission.ACCESS_FINE_LOCATION";
                return PermissionUtils.checkSelfPermission(
                        context,
                        permission
                );
            }
            return PermissionUtils.checkSelfPermission(
                    context,
                    permission
            );
        }

        // Below Android 10, activity recognition is reported as granted without checking any
        // grant.
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACTIVITY_RECOGNITION")) {
            if (!AndroidVersion.isAndroid10()) {
                return true;
            }
            return PermissionUtils.checkSelfPermission(context, permission);
        }

        // A target SDK of 30 or higher reports write access as granted outright. At target 29 the
        // answer follows legacy storage mode, and only older targets check the real grant.
        // Example: target 29 with legacy storage off returns false without consulting the grant.
        if (PermissionUtils.equalsPermission(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (AndroidVersion.isTargetSdkAtLeast(context, 30)) {
                return true;
            }
            if (AndroidVersion.isTargetSdkAtLeast(context, 29)) {
                return isLegacyStorage();
            }
            return PermissionUtils.checkSelfPermission(
                    context,
                    permission
            );
        }

        return super.isGranted(
                context,
                permission,
                isChainCheck
        );
    }

    @Override
    public boolean isPermanentlyDenied(Activity activity, String permission) {
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
            if (!AndroidVersion.isAndroid10()) {
                permission = "android.permission.ACCESS_FINE_LOCATION";
                return PermissionUtils.isPermanentlyDenied(
                        activity,
                        permission
                );
            }

            // On Android 10 and later, if fine location is not yet held, its own permanent-denial
            // state decides, since background location depends on it.
            if (!PermissionUtils.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                return PermissionUtils.isPermanentlyDenied(activity, "android.permission.ACCESS_FINE_LOCATION");
            }

            return PermissionUtils.isPermanentlyDenied(
                    activity,
                    permission
            );
        }
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
            if (!AndroidVersion.isAndroid10()) {
                permission = "android.permission.READ_EXTERNAL_STORAGE";
                return PermissionUtils.isPermanentlyDenied(
                        activity,
                        permission
                );
            }
            // Permanent denial is reported only when storage read access is already held; without
            // that access the answer is false.
            return hasStorageReadAccess(activity)
                    &&
                    PermissionUtils.isPermanentlyDenied(
                            activity,
                            permission
                    );
        }

        if (PermissionUtils.equalsPermission(permission, "android.permission.ACTIVITY_RECOGNITION")) {
            if (!AndroidVersion.isAndroid10()) {
                return false;
            }
            return PermissionUtils.isPermanentlyDenied(activity, permission);
        }

        // Mirrors isGranted: on targets where write access counts as granted, it can never be
        // permanently denied.
        if (PermissionUtils.equalsPermission(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (AndroidVersion.isTargetSdkAtLeast(activity, 30)) {
                return false;
            }
            if (AndroidVersion.isTargetSdkAtLeast(activity, 29)
                    && isLegacyStorage()) {
                return false;
            }
            return PermissionUtils.isPermanentlyDenied(activity, permission);
        }

        return super.isPermanentlyDenied(activity, permission);
    }

    /**
     * At target 33 or higher, either the media-images or the media-video grant is enough, and
     * otherwise MANAGE_EXTERNAL_STORAGE decides. Targets 30 to 32 accept READ_EXTERNAL_STORAGE or
     * manage access. Older targets need READ_EXTERNAL_STORAGE alone.
     */
    public final boolean hasStorageReadAccess(Context context) {
        if (AndroidVersion.isTargetSdkAtLeast(context, 33)) {
            if (!PermissionUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES")
                    &&
                    !PermissionUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO")) {
                // MANAGE_EXTERNAL_STORAGE matches none of the branches in isGranted, so the
                // superclass resolves it.
                return isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE", false);
            }
            return true;
        }
        if (AndroidVersion.isTargetSdkAtLeast(context, 30)) {
            return (
                    PermissionUtils.checkSelfPermission(
                            context,
                            "android.permission.READ_EXTERNAL_STORAGE"
                    ) || isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE", false)
            );
        }
        return (
                PermissionUtils.checkSelfPermission(
                        context,
                        "android.permission.READ_EXTERNAL_STORAGE"
                )
        );
    }

    public boolean isLegacyStorage() {
        return Environment.isExternalStorageLegacy();
    }
}
