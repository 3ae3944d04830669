/*
 * Thin wrapper around a LinkedHashMap built in access order, so getEntries iterates from least to
 * most recently used. Each get or put of an existing key moves that key to the end.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public final class LruMap {
    public final LinkedHashMap map;

    public LruMap(int i, float f) {
        this.map = new LinkedHashMap(i, f, true);
    }

    public final Object get(Object obj) {
        return this.map.get(obj);
    }

    public final Set getEntries() {
        return this.map.entrySet();
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Object put(Object obj, Object obj2) {
        return this.map.put(obj, obj2);
    }

    public final Object remove(Object obj) {
        return this.map.remove(obj);
    }
}
