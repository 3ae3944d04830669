package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Freezes a key's or entry's map as stored: an unmodifiable copy, so later changes to the given map don't reach the cache. */
public final class KeyCodec {
    private KeyCodec() {}

    public static Map encode(Map map) {
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
