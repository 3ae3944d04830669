package unnamed

/** Whether an image request may read and write a cache (Coil's CachePolicy copy); the options only hold it. */
enum class CachePolicyMode {
    ENABLED,
    READ_ONLY,
    WRITE_ONLY,
    DISABLED,
}
