package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The key-value store the ads SDK keeps its values in (com.ads.bridge.PrefsAdapter). The analytics parts
 * (DiagnosticsReporter, AnalyticsManager, SessionManager2) and ConfigSync name their store Prefs too: it is {@link #instance}, a
 * preferences file of its own (their keys are hidden strings, "" at run time, and the app's main file holds values of
 * other types under ""); a value of another type reads as the default.
 */
public interface Prefs {
    long getLong(String key, long defaultValue);

    void putLong(String key, long value);

    long getFirstLaunchTime();

    Store instance = new Store();

    static String getString(String key, String defaultValue) {
        return instance.getString(key, defaultValue);
    }

    static void putString(String key, String value) {
        instance.putString(key, value);
    }

    static void putBoolean(String key, boolean value) {
        instance.putBoolean(key, value);
    }

    static int getInt(String key, int defaultValue) {
        return instance.getInt(key, defaultValue);
    }

    static void putInt(String key, int value) {
        instance.putInt(key, value);
    }

    final class Store {
        private SharedPreferences prefs() {
            return AppContext.context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
        }

        public String getString(String key, String defaultValue) {
            Object value = prefs().getAll().get(key);
            return value instanceof String ? (String) value : defaultValue;
        }

        public void putString(String key, String value) {
            prefs().edit().putString(key, value).apply();
        }

        public void putBoolean(String key, boolean value) {
            prefs().edit().putBoolean(key, value).apply();
        }

        public int getInt(String key, int defaultValue) {
            Object value = prefs().getAll().get(key);
            return value instanceof Integer ? (Integer) value : defaultValue;
        }

        public void putInt(String key, int value) {
            prefs().edit().putInt(key, value).apply();
        }
    }
}
