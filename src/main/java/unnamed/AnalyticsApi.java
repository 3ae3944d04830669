/*
 * Contract for logging events, setting user properties, reading them with a default, and exposing
 * configuration as a MutableStateFlow.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.Map;

public interface AnalyticsApi {
    void logEvent(int eventType, String key, String value);
    void logEventParams(String event, Map<String, Object> params);
    void setUserProperty(String key, String value);
    MutableStateFlow getConfig();
    String getUserProperty(String key, String defaultValue);
}
