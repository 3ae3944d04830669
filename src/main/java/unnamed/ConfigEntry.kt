package unnamed

/** One provider's remote-config result: its name, whether the config enables it, its status and a detail text. */
class ConfigEntry(
    val name: String,
    val enabled: Boolean,
    val status: ConfigStatus,
    val detail: String,
    val time: Long = 0L
) {
    // RemoteConfigManager reads the same fields under these names
    val key: String get() = name
    val mode: ConfigStatus get() = status
    val value: String get() = detail

    override fun toString(): String = "ConfigEntry($name, $enabled, $status, $detail)"

    /** The compiled default-argument form Java callers (NetworkAdapter2) name: (…, time, mask, marker). */
    constructor(name: String, enabled: Boolean, status: ConfigStatus, detail: String, time: Long, mask: Int, marker: Any?) :
        this(name, enabled, status, detail, time)
}

/** The entry's value under [key] as a set of comma-separated items (RemoteConfigManager's package list). */
fun Map<String, ConfigEntry>.getCommaSeparatedSet(key: String): Set<String>? =
    this[key]?.value?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()
