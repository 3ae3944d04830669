package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// The analytics SDK's entry as AppLogger and AnalyticsManager call it: whether its logging is switched on (the SDK's
// debug mode, which nothing here switches on); its app settings and device label; its start; and the events it is
// given. No server is named anywhere, so the events it would send wait in its queue (sentEvents): a start adds the
// SDK's start event, each event logged after the start is added as given.
public final class ContextProvider2 {
    public static final ContextProvider2 instance = new ContextProvider2();

    private static ActionScope settings;
    private static LabelInfo labelInfo = new LabelInfo();
    private static boolean started;
    private static final List<Map.Entry<String, Map<String, Object>>> queue = new ArrayList<>();

    public boolean isEnabled() {
        return false;
    }

    public static synchronized void initialize(ActionScope scope, LabelInfo info) {
        settings = scope;
        labelInfo = info;
    }

    public static synchronized void start(Context context, boolean firstLaunch) {
        if (settings == null || started) {
            return;
        }
        started = true;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("first_launch", firstLaunch);
        params.put("app_id", settings.getAppId());
        params.put("device", labelInfo.getTitle());
        queue.add(new java.util.AbstractMap.SimpleEntry<>("start", params));
    }

    public static synchronized LabelInfo getLabelInfo() {
        return labelInfo;
    }

    public static synchronized void setLabelInfo(LabelInfo info) {
        labelInfo = info;
    }

    public static synchronized void logEvent(String name, Map<String, ?> params) {
        if (!started) {
            return;
        }
        queue.add(new java.util.AbstractMap.SimpleEntry<>(name, new LinkedHashMap<String, Object>(params)));
    }

    /** The events waiting to be sent, oldest first. */
    public static synchronized List<Map.Entry<String, Map<String, Object>>> sentEvents() {
        return Collections.unmodifiableList(new ArrayList<>(queue));
    }
}
