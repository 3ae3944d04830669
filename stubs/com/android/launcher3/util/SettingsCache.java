// Stands in for com.android.launcher3.util.SettingsCache (Launcher3, the launcher host, not served by the
// registries): one per app; the listeners that follow a setting's uri, which callers take off again.
package com.android.launcher3.util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsCache {

    public static final MainThreadInitializedObject<SettingsCache> INSTANCE =
            new MainThreadInitializedObject<>(context -> new SettingsCache());

    /** Hears a followed setting change. */
    public interface OnChangeListener {
        void onSettingsChanged(boolean isEnabled);
    }

    private final Map<Uri, List<OnChangeListener>> listeners = new HashMap<>();

    public synchronized void unregister(Uri uri, OnChangeListener listener) {
        List<OnChangeListener> list = listeners.getOrDefault(uri, new ArrayList<>());
        list.remove(listener);
        if (list.isEmpty()) {
            listeners.remove(uri);
        }
    }
}
