package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject

/** The remote-config results the ad bridge's flow provider maps; the remote-config client (RemoteConfigManager) is still pending, so none arrive yet. */
object RemoteConfig {
    private val events = MutableSharedFlow<ConfigResult>(replay = 1)

    fun observeEvents(): Flow<ConfigResult> = events

    /** A remote JSON config object as its keys' string values (ConfigManager's per-channel config). */
    fun fromJson(json: JSONObject): Map<String, String> =
        json.keys().asSequence().associateWith { json.optString(it) }
}

/** One remote-config result: whether the feature is on, its message and its retry, timeout and limit values. */
class ConfigResult(val isEnabled: Boolean, val message: String, val retries: Int, val timeout: Long, val limit: Int)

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
