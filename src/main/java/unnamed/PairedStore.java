/*
 * A two-level cache pairing a memory cache with a disk cache. Reads try memory first and then
 * disk, trims apply to both levels, and writes go only to memory with the key id and metadata
 * re-encoded.
 */
package unnamed;

public final class PairedStore implements Cache {
    public final MemoryCache primary;
    public final DiskCache secondary;

    public PairedStore(MemoryCache primary, DiskCache secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void trimToLevel(int level) {
        this.primary.trimToLevel(level);
        this.secondary.trimToLevel(level);
    }

    @Override
    public Cache.Entry get(Cache.Key key) {
        Cache.Entry entry = this.primary.get(key);
        if (entry == null) {
            // A disk hit is returned as is and not copied into memory, so repeated reads of it
            // keep going to disk.
            entry = this.secondary.get(key);
        }

        return entry;
    }

    @Override
    public void put(Cache.Key key, Cache.Entry entry) {
        // Only the memory level is written; the disk level receives nothing from put.
        this.primary.put(Cache.Key.copy(key, null, KeyCodec.encode(key.getId()), 1, null), entry.getData(), KeyCodec.encode(entry.getMetadata()));
    }
}
