package unnamed

class UndoHistory(
    private val maxStoredCharacters: Int = 100000
) {
    class HistoryEntry(var next: HistoryEntry?, var value: xzc)

    private var undoTop: HistoryEntry? = null
    private var redoTop: HistoryEntry? = null
    private var storedLength = 0
    private var lastEditTimeMs: Long? = null
    private var consecutiveTimedEdit = false

    // Lets the next timed record through regardless of the interval.
    fun recordBoundary() {
        consecutiveTimedEdit = true
    }

    fun recordValue(value: xzc) {
        consecutiveTimedEdit = false

        if (value == undoTop?.value) return

        if (value.h() == undoTop?.value?.h()) {
            undoTop?.value = value
            return
        }

        undoTop = HistoryEntry(undoTop, value)
        redoTop = null
        storedLength += value.h().length

        if (storedLength > maxStoredCharacters) {
            trimTail()
        }
    }

    fun recordTimed(value: xzc, nowMs: Long = ujd.a()) {
        if (!consecutiveTimedEdit && nowMs <= (lastEditTimeMs ?: 0L) + tjd.a()) {
            return
        }
        lastEditTimeMs = nowMs
        recordValue(value)
    }

    fun undo(): xzc? {
        val node = undoTop ?: return null
        val prev = node.next ?: return null

        undoTop = prev
        storedLength -= node.value.h().length
        redoTop = HistoryEntry(redoTop, node.value)
        return prev.value
    }

    fun redo(): xzc? {
        val node = redoTop ?: return null
        redoTop = node.next
        undoTop = HistoryEntry(undoTop, node.value)
        storedLength += node.value.h().length
        return node.value
    }

    // Drops the oldest entry of the undo chain.
    private fun trimTail() {
        var node = undoTop
        if (node?.next != null) {
            while (node?.next?.next != null) {
                node = node.next
            }
            node?.next = null
        }
    }
}
