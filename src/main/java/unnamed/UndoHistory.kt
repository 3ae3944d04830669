/*
 * Keeps text field snapshots in two singly linked stacks. undoTop holds the current value followed
 * by older ones, and redoTop holds values undone since the last new record. recordValue pushes a
 * snapshot and clears the redo stack. recordTimed allows at most one push per interval unless
 * recordBoundary was called first. undo and redo move entries between the stacks while
 * storedLength tracks their summed text lengths.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue

class UndoHistory(
    private val maxStoredCharacters: Int = 100000
) {
    class HistoryEntry(var next: HistoryEntry?, var value: TextFieldValue)

    private var undoTop: HistoryEntry? = null
    private var redoTop: HistoryEntry? = null
    private var storedLength = 0
    private var lastEditTimeMs: Long? = null
    private var consecutiveTimedEdit = false

    // Lets the next timed record through regardless of the interval.
    fun recordBoundary() {
        consecutiveTimedEdit = true
    }

    fun recordValue(value: TextFieldValue) {
        consecutiveTimedEdit = false

        // An identical value is ignored, and one with the same text but a different selection
        // replaces the top, so a cursor move never becomes an undo step.
        if (value == undoTop?.value) return

        if (value.text == undoTop?.value?.text) {
            undoTop?.value = value
            return
        }

        undoTop = HistoryEntry(undoTop, value)
        redoTop = null
        storedLength += value.text.length

        if (storedLength > maxStoredCharacters) {
            trimTail()
        }
    }

    fun recordTimed(value: TextFieldValue, nowMs: Long = timeNowMillis()) {
        // With a 5000 ms interval, an edit at 12000 after one at 10000 is skipped, and one at
        // 15001 is recorded. A null lastEditTimeMs counts as 0.
        if (!consecutiveTimedEdit && nowMs <= (lastEditTimeMs ?: 0L) + SNAPSHOTS_INTERVAL_MILLIS) {
            return
        }
        lastEditTimeMs = nowMs
        recordValue(value)
    }

    fun undo(): TextFieldValue? {
        val node = undoTop ?: return null
        // The bottom entry is never popped, so one value always stays and undo returns null
        // instead.
        val prev = node.next ?: return null

        undoTop = prev
        storedLength -= node.value.text.length
        redoTop = HistoryEntry(redoTop, node.value)
        return prev.value
    }

    fun redo(): TextFieldValue? {
        val node = redoTop ?: return null
        redoTop = node.next
        undoTop = HistoryEntry(undoTop, node.value)
        storedLength += node.value.text.length
        return node.value
    }

    // Drops the oldest entry of the undo chain.
    private fun trimTail() {
        // Walks to the second-to-last node and cuts its link, dropping one entry per call; with
        // one entry or none it does nothing.
        var node = undoTop
        if (node?.next != null) {
            while (node?.next?.next != null) {
                node = node.next
            }
            node?.next = null
        }
    }
}

// Compose-internal (foundation's UndoManager): edits closer together than this are one undo step.
private const val SNAPSHOTS_INTERVAL_MILLIS = 5000

private fun timeNowMillis() = System.currentTimeMillis()
