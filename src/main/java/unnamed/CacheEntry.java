package unnamed;

/**
 * An entry of the project's caches: ClassScopedCache makes one per class (no argument), ComponentCache files each
 * under its persistent or standard map. An entry made without arguments is not persistent.
 */
public class CacheEntry {
    private final boolean persistent;

    public CacheEntry() {
        this(false);
    }

    public CacheEntry(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isPersistent() {
        return persistent;
    }
}
