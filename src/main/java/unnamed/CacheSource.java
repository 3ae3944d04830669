package unnamed;

/**
 * Sources from which data can be obtained.
 */
public enum CacheSource {
    LOCAL,

    REMOTE,

    DATA_DISK_CACHE,

    RESOURCE_DISK_CACHE,

    MEMORY_CACHE,
}
