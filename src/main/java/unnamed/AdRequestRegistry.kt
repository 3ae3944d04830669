package unnamed

/** The placements of the remote config (ConfigStore) by key. */
object AdRequestRegistry {
    fun get(key: String?): ConfigStore.Section? = key?.let { ConfigStore.findCategory(it) }

    fun find(placement: String): ConfigStore.Section? = get(placement)

    /** The placement's first ad unit. */
    fun findConfig(placement: String): AdConfig2? = get(placement)?.firstItem

    fun resolveKey(placement: String): String = get(placement)?.title ?: placement
}
