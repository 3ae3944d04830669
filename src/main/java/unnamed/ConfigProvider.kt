package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow

/** One source of a remote-config check: its name and the flow of its results for the remote values. */
interface ConfigProvider {
    val name: String

    fun observe(context: Context, config: Map<*, *>): Flow<ConfigEntry>

    /** Whether the remote values name this provider. */
    fun Map<*, *>.isEnabled(): Boolean = containsKey(name)
}
