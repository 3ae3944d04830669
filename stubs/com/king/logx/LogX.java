// Stands in for LogX (com.github.jenly1314:logx, which CameraScan and ZXing-Lite log through; not served by the
// registries here): writes to Android's log under the tag LogX.
package com.king.logx;

import android.util.Log;

public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void e(Throwable t, String message, Object... args) {
        Log.e(TAG, args.length == 0 ? message : String.format(message, args), t);
    }
}
