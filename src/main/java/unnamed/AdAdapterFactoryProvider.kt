package unnamed

import android.content.Context

/** The ad network's tracker for the network the remote config names (ConfigStore's header key). */
object AdAdapterFactoryProvider {
    /** The networks in the build, by key. */
    private val trackers: Map<String, AbstractTracker> = mapOf(AppLovinAdapter.TAG to AppLovinAdapter.INSTANCE)

    /** No network: it never initializes and makes no overlays, so loads fail. */
    private val none = object : AbstractTracker() {
        override fun initialize(context: Context, id: String, key: String, params: Map<*, *>?) {}
    }

    private var current: AbstractTracker = none

    fun configure(header: ConfigStore.Header) {
        current = trackers[header.key] ?: none
    }

    @JvmStatic
    fun tracker(): AbstractTracker = current
}
