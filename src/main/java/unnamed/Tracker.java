package unnamed;

import java.util.Map;

/** Receives named analytics events with their parameters. */
public interface Tracker {

    void trackEvent(String name, Map params);
}
