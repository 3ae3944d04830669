/*
 * Wraps a string-keyed map and provides factories for an empty, a single-pair and a copied bundle,
 * plus key and value lookup.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.Pair;

import java.util.Map;
import java.util.Set;

public class ExtrasBundle {
    public final Map map;
    /**
     * Every call to empty() returns this one object, not a fresh map.
     */
    public static final ExtrasBundle EMPTY = new ExtrasBundle(new ArrayMap<>());

    public ExtrasBundle(Map map) {
        this.map = map;
    }

    /**
     * Shallow copy: keys and value references go into a new ArrayMap. Later puts on one bundle do
     * not show in the other, but the value objects themselves are shared.
     */
    public static ExtrasBundle copyOf(ExtrasBundle other) {
        Map map = new ArrayMap<>();
        for (String key : (Set<String>) other.keys()) {
            map.put(key, other.get(key));
        }
        return new ExtrasBundle(map);
    }

    public static ExtrasBundle of(Pair pair) {
        Map map = new ArrayMap<>();
        // pair.first is cast to String, so a key of another type throws ClassCastException.
        map.put((String) pair.first, pair.second);
        return new ExtrasBundle(map);
    }

    public static ExtrasBundle empty() {
        return EMPTY;
    }

    public Object get(String key) {
        return map.get(key);
    }

    public Set keys() {
        return map.keySet();
    }

    @Override
    public final String toString() {
        // Returns the same constant text for every bundle, whatever its entries.
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
