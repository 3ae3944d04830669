package unnamed;

/** PairedStore's second level, asked when the first has no entry for a key. */
public interface DiskCache {
    void trimToLevel(int level);

    Cache.Entry get(Cache.Key key);
}
