package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The load states of a placement's ad units, in the placement's order. Its state is the first unit that has not
 * failed, as (state, overlay), so a unit wins only once every unit before it has failed; LoadState.FAILED once all have.
 */
class ResultList {
    enum class LoadState { IDLE, LOADING, LOADED, FAILED }

    private var keys: List<String> = emptyList()
    private val states = HashMap<String, Pair<LoadState, BaseOverlay?>>()
    private val state = MutableStateFlow<Any?>(null)

    @Synchronized
    fun setItems(items: List<AdConfig2>) {
        keys = items.map { it.id }
        update()
    }

    fun setState(key: String, value: LoadState) = setResult(key, value, null)

    @Synchronized
    fun setResult(key: String, value: LoadState, overlay: BaseOverlay?) {
        states[key] = value to overlay
        update()
    }

    fun currentState(): Any? = state.value

    fun stateFlow(): StateFlow<Any?> = state

    /** The overlay that won, if one did. */
    fun resultEntry(): BaseOverlay? = (state.value as? Pair<*, *>)?.second as? BaseOverlay

    private fun update() {
        state.value = keys.firstNotNullOfOrNull { key ->
            val entry = states[key] ?: (LoadState.IDLE to null)
            entry.takeIf { it.first != LoadState.FAILED }
        } ?: LoadState.FAILED
    }
}

/** A unit's load answered with a failure. */
class TaskFailure(val error: TextPair, message: String) : Exception(message + error.second)
