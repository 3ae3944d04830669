// Stands in for Unity Ads (com.unity3d.ads:unity-ads), which no configured registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** The mediation adapter's name and version, kept on the device when committed. */
public class MediationMetaData {
    private final Context context;
    private final Map<String, Object> values = new HashMap<>();

    public MediationMetaData(Context context) {
        this.context = context;
    }

    public void setName(String name) {
        set("name", name);
    }

    public void setVersion(String version) {
        set("version", version);
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public void commit() {
        SharedPreferences.Editor editor = context.getSharedPreferences("unityads-mediation", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.apply();
    }
}
