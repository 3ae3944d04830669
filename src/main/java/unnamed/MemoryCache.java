package unnamed;

import java.util.Map;

/** PairedStore's first level: the values it holds strongly. */
public interface MemoryCache {
    void trimToLevel(int level);

    Cache.Entry get(Cache.Key key);

    void put(Cache.Key key, Object data, Map metadata);
}
