package unnamed;

import java.util.Map;

public interface EventCallback2
{
    /**
     * A callback to notify an event occurred.
     *
     * @param eventName {@link String} name for the event.
     * @param events {@link Map} containing the events data.
     */
    void onEvent(String eventName, Map events);
}
