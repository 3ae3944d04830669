/*
 * Decides how far a pager scrolls to bring a child into view. When the default spec proposes a
 * move and the child crosses a container edge, the move is stepped out in units of pagerState.J()
 * from negated z(). Otherwise the result is negated z(), plus J() when B() holds, clamped to plus
 * or minus containerSize, or zero when z() is near zero.
 */
package unnamed

import kotlin.math.absoluteValue

internal class PagerBringIntoViewSpec(
    private val pagerState: PagerState,
    private val defaultSpec: BringIntoViewSpec
) : BringIntoViewSpec {

    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float {
        val defaultMove = defaultSpec.calculateScrollDistance(offset, size, containerSize)
        // For a positive offset, true when the far edge passes the container, e.g. offset 900,
        // size 200, container 1000; otherwise true when the child ends at or before 0.
        val isNotVisible = if (offset > 0) offset + size > containerSize else offset + size <= 0

        return if (defaultMove.absoluteValue != 0f && isNotVisible) {
            computeOffsetMove(defaultMove)
        } else {
            val currentPagePosition = pagerState.z().absoluteValue

            // Treats a tiny magnitude of z() as no move.
            if (currentPagePosition < 1e-6) {
                0f
            } else {
                val offsetMove = pagerState.z() * -1f
                (if (pagerState.B()) offsetMove + pagerState.J() else offsetMove).coerceIn(-containerSize, containerSize)
            }
        }
    }

    /**
     * Starts from negated z() and adds or subtracts J() until reaching or passing the proposed
     * move, e.g. z() 30, J() 500, proposed 120 gives -30 then 470; a zero proposal returns negated
     * z().
     */
    private fun computeOffsetMove(proposedOffsetMove: Float): Float {
        val pageSize = pagerState.J()
        val offsetOfCurrentPage = pagerState.z().toFloat() * -1
        var offsetMove = offsetOfCurrentPage

        if (proposedOffsetMove > 0) {
            while (offsetMove < proposedOffsetMove) {
                offsetMove += pageSize
            }
        } else if (proposedOffsetMove < 0) {
            while (offsetMove > proposedOffsetMove) {
                offsetMove -= pageSize
            }
        }

        return offsetMove
    }

}
