// Stands in for the TorvoLia ad SDK (com.torvolia, TopOn-like), which no registry serves: only the members the
// app calls. Every load is answered through the listener the app hands in, on the main thread.
package com.torvolia.core.api;

import android.content.Context;

import java.util.Map;

/** The base of a custom network's init manager, with the readers of the server's extras. */
public abstract class TUInitMediation {
    public abstract void initSDK(Context context, Map<String, Object> serverExtras, MediationInitCallback callback);

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    /** The extra under the key as text; "" when absent. */
    public static String getStringFromMap(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }

    /** The extra under the key as a number; 0 when absent or not a number. */
    public static double getDoubleFromMap(Map<String, Object> map, String key) {
        try {
            return Double.parseDouble(getStringFromMap(map, key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
