package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The ads layer's event stream (what EventTracker records) and its state flows. */
object EventFlows {
    private val events = MutableSharedFlow<Pair<String, Map<*, *>>>(extraBufferCapacity = 64)

    @JvmStatic
    fun record(type: String, params: Map<*, *>) {
        events.tryEmit(type to params)
    }

    @JvmStatic
    fun stateFlow(): StateFlow<Map<String, Any?>> = MutableStateFlow(emptyMap())
}
