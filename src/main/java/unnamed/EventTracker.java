/*
 * Implements Tracker by passing each event type and its parameter map to EventFlows.record.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class EventTracker implements Tracker {

    @Override
    public void trackEvent(@NotNull String type,
                           @NotNull Map params) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});

        EventFlows.record(type, params);
    }

    /** Records an event of the type with its one value. */
    public static void track(String type, String value) {
        // Example: track("click", "home") records type "click" with the single-entry map
        // {click=home}, keyed by the type itself.
        new EventTracker().trackEvent(type, java.util.Collections.singletonMap(type, value));
    }
}
