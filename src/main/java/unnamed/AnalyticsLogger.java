/*
 * Forwards analytics events to DelegatingAdsFacade.trackEvent, and the single-parameter entry
 * points first wrap their one name and value into a map.
 */
package unnamed;

import kotlin.TuplesKt;
import java.util.Map;

public abstract class AnalyticsLogger {
    public static final void logEvent(String eventName, String paramName, String paramValue) {
        logEventPair(eventName, paramName, paramValue);
    }

    public static final void logEventMap(String eventName, Map params) {
        DelegatingAdsFacade.INSTANCE.trackEvent(eventName, params);
    }

    public static final void logEventPair(String eventName, String paramName, String paramValue) {
        // mapOf with one pair builds a one-entry map, so exactly one parameter reaches the tracker
        // per call.
        logEventMap(eventName, kotlin.collections.MapsKt.mapOf(TuplesKt.to(paramName, paramValue)));
    }
}
