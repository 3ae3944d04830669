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

/** What the flow provider keeps of a ConfigResult. */
data class ConfigSnapshot(val enabled: Boolean, val message: String, val retries: Int, val timeout: Long, val limit: Int)
