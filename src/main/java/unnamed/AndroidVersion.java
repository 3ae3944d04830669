/*
 * Checks the running platform's API level against fixed levels (28, 29 and 33), and an app's
 * declared target SDK against a given level.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class AndroidVersion {
    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public static boolean isAndroid10() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public static boolean isTargetSdkAtLeast(Context context, int sdk) {
        return context.getApplicationInfo().targetSdkVersion >= sdk;
    }
}
