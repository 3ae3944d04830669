/*
 * Returns an app's version code as a long on every API level: from API 28 through
 * getLongVersionCode, below that by widening the int versionCode field.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public abstract class PackageInfoCompat {
    public static long getLongVersionCode(@NonNull PackageInfo info) {
        if (Build.VERSION.SDK_INT >= 28) { // P
            return VersionCodeApi28.getLongVersionCode(info);
        } else {
            return info.versionCode;
        }
    }

    @RequiresApi(28)
    public abstract static class VersionCodeApi28 {
        @DoNotInline
        public static long getLongVersionCode(@NonNull PackageInfo info) {
            return info.getLongVersionCode();
        }
    }
}
