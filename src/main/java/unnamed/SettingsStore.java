/*
 * Contract for a named, timestamped settings source that accepts value maps.
 */
package unnamed;

import java.util.Map;

public interface SettingsStore {
    boolean isEnabled();

    long getTimestamp();

    String getName();

    boolean isReady();

    void applyValues(String source, Map values);
}
