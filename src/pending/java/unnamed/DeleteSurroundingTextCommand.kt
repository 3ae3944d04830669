/*
 * An editing command that deletes up to a given number of characters after the selection end, then
 * before the selection start, clamped to the buffer. The after part goes first, so selectionStart
 * is read after that change. Both lengths must be non-negative.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

class DeleteSurroundingTextCommand(
    private val lengthBeforeCursor: Int,
    private val lengthAfterCursor: Int
) : BufferWriter {

    init {
        require(lengthBeforeCursor >= 0 && lengthAfterCursor >= 0) {
            "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were $lengthBeforeCursor and $lengthAfterCursor respectively."
        }
    }

    override fun write(buffer: EditingBuffer) {
        val selectionEnd = buffer.selectionEnd
        val afterLength = lengthAfterCursor
        // For example, an end of 5 and an after length of 3 on a 10-char buffer delete 5..8, while
        // a length of 20 gives 25, clamped to 10. Overflow shows as endSum differing in sign from
        // both addends.
        val endSum = selectionEnd + afterLength
        // On int overflow, delete up to the end of the buffer
        val end = if (((selectionEnd xor endSum) and (afterLength xor endSum)) < 0) buffer.length else endSum
        buffer.delete(buffer.selectionEnd, min(end, buffer.length))
        val selectionStart = buffer.selectionStart
        val beforeLength = lengthBeforeCursor
        // Overflow is flagged when startDiff differs in sign from selectionStart and beforeLength
        // does too; for example, a start of 4 and a length of 6 give -2, which max clamps to 0.
        val startDiff = selectionStart - beforeLength
        // On int overflow, delete from the start of the buffer
        val start = if (((selectionStart xor startDiff) and (beforeLength xor selectionStart)) < 0) 0 else startDiff
        buffer.delete(max(0, start), buffer.selectionStart)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSurroundingTextCommand) return false
        if (lengthBeforeCursor != other.lengthBeforeCursor) return false
        if (lengthAfterCursor != other.lengthAfterCursor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lengthBeforeCursor
        result = 31 * result + lengthAfterCursor
        return result
    }

    override fun toString(): String {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=$lengthBeforeCursor, lengthAfterCursor=$lengthAfterCursor)"
    }
}
