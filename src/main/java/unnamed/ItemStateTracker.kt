package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.LoadStateTracker.ChannelSlot
import unnamed.LoadStateTracker.Looper

/**
 * Tracker that indexes its entries by item key and counts the executing and draining ones.
 */
public class ItemStateTracker : LoadStateTracker() {
    @JvmField
    public val count: MutableValue = MutableStateFlow(0)

    /**
     * Recomputes the current state and the count from the latest [items] snapshot.
     */
    override fun refresh() {
        val entries = items ?: return

        synchronized(entries) {
            var pending: ChannelSlot? = null
            var pendingCount = 0
            var firstItem: ChannelSlot? = null

            for (entry in entries) {
                if (entry.state != Looper.CANCELLED && firstItem == null)
                    firstItem = entry

                if (entry.state == Looper.PENDING && (pending == null || getScore(entry) < getScore(pending)))
                    pending = entry

                if (entry.state == Looper.EXECUTING || entry.state == Looper.DRAINING)
                    pendingCount++
            }

            when {
                pending != null -> stateFlow.value = Pair(pending.state, pending)
                firstItem != null -> stateFlow.value = Pair(firstItem.state, firstItem)
                else -> stateFlow.value = Looper.CANCELLED
            }
            count.value = pendingCount
        }
    }

    /**
     * Replaces the tracked entries with ones made from [items] and indexes them by key.
     */
    public fun setItems(items: List<TrackedItem>) {
        val entries: List<ChannelSlot> = items.map { ChannelSlot(it) }.toMutableList()
        applyStates(entries)

        entryMap.clear()
        for (e in entries) {
            val key = (e.item as TrackedItem).key
            entryMap[key] = e
        }
        count.value = entries.count { it.state == Looper.EXECUTING || it.state == Looper.DRAINING }
    }

    public fun countState(): ReadableValue = count

    /**
     * Scores an entry by its value's score, or 0 if the value has none.
     */
    public fun getScore(entry: ChannelSlot): Double =
        (entry.value as? RankedValue)?.score ?: 0.0

    /**
     * Returns all pending entries.
     */
    public fun getPendingItems(): List<ChannelSlot> {
        val entries = items ?: return emptyList()
        val result = ArrayList<ChannelSlot>()
        synchronized(entries) {
            for (e in entries) {
                if (e.state == Looper.PENDING)
                    result.add(e)
            }
        }
        return result
    }
}
