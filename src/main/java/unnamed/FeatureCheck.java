package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

/** Whether the settings show the developer flag toggles: a debuggable build with the device's developer options on. */
public final class FeatureCheck {
    private FeatureCheck() {
    }

    public static boolean isSupported(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                && Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }
}
