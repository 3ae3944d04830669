package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject

/** The remote-config results the ad bridge's flow provider maps; the remote-config client (RemoteConfigManager) is still pending, so none arrive yet. */
object RemoteConfig {
    private val events = MutableSharedFlow<ConfigResult>(replay = 1)

    fun observeEvents(): Flow<ConfigResult> = events

    private val routes = MutableSharedFlow<ConfigResult>(replay = 1)

    /** SdkInitializer's attribution routes, as the remote-config client would publish them (none arrive: no server). */
    fun configFlow(): Flow<ConfigResult> = routes

    /** The remote value that names SdkInitializer's ad-revenue tracker: ConfigSync's merged config under [TRACKER_KEY]. */
    val remoteValue: String? get() = ConfigSync.getConfigFlow().value[TRACKER_KEY] as? String

    const val TRACKER_KEY = "ad_revenue_tracker"

    private val results = MutableSharedFlow<ConfigResult>(replay = 1)

    /** NetworkAdapter2's fetch outcomes, as the remote-config client would publish them (none arrive: no server). */
    fun resultFlow(): Flow<ConfigResult> = results

    /** A remote JSON config object as its keys' string values (ConfigManager's per-channel config). */
    fun fromJson(json: JSONObject): Map<String, String> =
        json.keys().asSequence().associateWith { json.optString(it) }

    /** The remote value under [key] (ConfigSync's merged config) read as a JSON array of strings; null when absent. */
    fun getStringList(key: String): List<String>? {
        val text = ConfigSync.getConfigFlow().value[key] as? String ?: return null
        return runCatching { org.json.JSONArray(text).let { a -> List(a.length()) { a.optString(it) } } }.getOrNull()
    }
}

/**
 * One remote-config result. The first commit reads three shapes under this name: the ad bridge's switch (whether the
 * feature is on, its message and its retry, timeout and limit values: MappedCollector), SdkInitializer's attribution
 * route (type, key, app id and key, channel, campaign, source) and NetworkAdapter2's fetch outcome (error flag and
 * text, value, detail). One class holds the three; a result of one shape leaves the others' fields at their defaults.
 */
class ConfigResult(
    val isEnabled: Boolean = false, val message: String = "", val retries: Int = 0, val timeout: Long = 0L, val limit: Int = 0,
    val type: String = "", val key: String? = null, val appId: String? = null, val appKey: String? = null,
    val channel: String? = null, val campaign: String? = null, val source: String? = null,
    val isError: Boolean = false, val errorText: String = "", val value: String = "", val detail: String = "",
) {
    /** A route that names nothing (no type, key or app). */
    val isBlank: Boolean get() = type.isEmpty() && key.isNullOrEmpty() && appId.isNullOrEmpty() && appKey.isNullOrEmpty()
}

/**
 * What the flow provider keeps of a ConfigResult; also the merged remote-config state (RemoteConfigManager,
 * ConfigLoader): its mode and the providers' entries by name, and how many remote values it was merged from.
 */
data class ConfigSnapshot(val enabled: Boolean, val message: String, val retries: Int, val timeout: Long, val limit: Int) {
    var mode: ConfigStatus = ConfigStatus.NONE
        private set
    var entries: Map<String, ConfigEntry> = emptyMap()
        private set
    private var size: Int = 0

    fun setCount(count: Int) {
        size = count
    }

    fun getCount(): Int = size

    val values: Map<String, ConfigEntry> get() = entries

    // the merged state's mode, entries and count are part of its value (a StateFlow holding it drops equal ones)
    override fun equals(other: Any?): Boolean =
        other is ConfigSnapshot && enabled == other.enabled && message == other.message && retries == other.retries &&
            timeout == other.timeout && limit == other.limit && mode == other.mode && entries == other.entries &&
            size == other.size

    override fun hashCode(): Int = java.util.Objects.hash(enabled, message, retries, timeout, limit, mode, entries, size)

    constructor(mode: ConfigStatus, entries: Map<String, ConfigEntry>) : this(false, "", 0, 0L, 0) {
        this.mode = mode
        this.entries = entries
    }
}
