package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

typealias MutableValue = MutableStateFlow<Int>
typealias ReadableValue = StateFlow<Int>

/** An item a tracker keeps a slot for, indexed by its key. */
interface TrackedItem {
    val key: Any?
}

/** A slot value that carries a score (lower ranks first). */
interface RankedValue {
    val score: Double
}

/**
 * Tracks a list of slots, each with its item, its state and its value, and publishes the current
 * state through [stateFlow]; subclasses say how the state follows from the slots in [refresh].
 */
abstract class LoadStateTracker {
    enum class Looper { CANCELLED, PENDING, EXECUTING, DRAINING }

    class ChannelSlot(val item: Any?) {
        @Volatile
        var state: Looper = Looper.PENDING

        @Volatile
        var value: Any? = null
    }

    @Volatile
    private var slots: List<ChannelSlot>? = null

    val items: List<ChannelSlot>?
        get() = slots

    val stateFlow: MutableStateFlow<Any?> = MutableStateFlow(Looper.CANCELLED)

    val entryMap: MutableMap<Any?, ChannelSlot> = LinkedHashMap()

    /** Takes [entries] as the tracked slots and recomputes the state. */
    fun applyStates(entries: List<ChannelSlot>) {
        slots = entries
        refresh()
    }

    abstract fun refresh()
}
