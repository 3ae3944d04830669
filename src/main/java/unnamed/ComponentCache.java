/*
 * Keeps cache entries in two maps keyed by KeySignature. put and remove use the entry's own
 * isPersistent flag to choose the map, while get takes the flag from the caller.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ComponentCache {
    public final Map standardMap = new HashMap<>();
    public final Map persistentMap = new HashMap<>();

    public CacheEntry get(KeySignature keySignature, boolean persistent) {
        return (CacheEntry) selectMap(persistent).get(keySignature);
    }

    public final Map selectMap(boolean persistent) {
        if (persistent) {
            return persistentMap;
        }
        return standardMap;
    }

    public void put(KeySignature keySignature, CacheEntry entry) {
        selectMap(entry.isPersistent()).put(keySignature, entry);
    }

    public void remove(KeySignature keySignature, CacheEntry entry) {
        Map map = selectMap(entry.isPersistent());
        // Only remove the mapping if it still points to the given entry
        if (entry.equals(map.get(keySignature))) {
            map.remove(keySignature);
        }
    }
}
