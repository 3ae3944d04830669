/*
 * Maps a string key, looked up against a given map, to an int index.
 */
package unnamed;

import java.util.Map;

public interface IndexLookup {
   int indexOf(String key, Map<String, Object> map);
}
