/*
 * Callback contract for sending a named event together with a parameter map.
 */
package unnamed;

import java.util.Map;

public interface EventSender {
    void send(String str, Map map);
}
