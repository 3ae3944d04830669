// Stand-in for the SolarEngine SDK's logger (com.reyun.solar.engine.utils.SolarEngineLogger, served by no registry):
// writes to the Android log.
package com.reyun.solar.engine.utils;

import android.util.Log;

public class SolarEngineLogger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
