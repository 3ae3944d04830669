// Stand-in for the SolarEngine SDK's store (com.reyun.solar.engine.utils.SharedPreferenceManager, served by no
// registry): strings in the SDK's own preferences file, once the SDK has a context.
package com.reyun.solar.engine.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.reyun.solar.engine.core.SolarEngine;

public class SharedPreferenceManager {
    private static final SharedPreferenceManager INSTANCE = new SharedPreferenceManager();

    public static SharedPreferenceManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = SolarEngine.getInstance().getContext();
        return context != null ? context.getSharedPreferences("solarengine", Context.MODE_PRIVATE) : null;
    }

    public String getString(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getString(key, defaultValue) : defaultValue;
    }

    public void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putString(key, value).apply();
    }
}
