package unnamed;

import android.os.Build;

/** What the device's platform supports. */
public final class DeviceSupport {
    private DeviceSupport() {
    }

    /** Whether windows can blur what lies behind them (Android 12+). */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
