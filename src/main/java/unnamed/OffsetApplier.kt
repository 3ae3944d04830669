/*
 * Wraps another Compose Applier and shifts child indexes by a fixed offset, but only at the top
 * level. down and up track how deeply nodes are entered, and nested levels pass indexes through
 * unchanged. current is forwarded to the wrapped Applier, and clear is refused.
 */
package unnamed

import androidx.compose.runtime.Applier

class OffsetApplier<N>(
    private val delegate: Applier<N>,
    private val offset: Int,
) : Applier<N> {
    /**
     * Counts down calls not yet matched by up; while it is zero, indexes are shifted.
     */
    private var downDepth = 0
    override val current: N get() = delegate.current

    override fun clear() {
        error("Clear is not valid on OffsetApplier")
    }

    override fun move(from: Int, to: Int, count: Int) {
        // Example: with offset 3 at depth 0, move(0, 2, 1) becomes delegate.move(3, 5, 1).
        delegate.move(from + if (downDepth == 0) offset else 0, to + if (downDepth == 0) offset else 0, count)
    }

    override fun remove(index: Int, count: Int) {
        delegate.remove(index + if (downDepth == 0) offset else 0, count)
    }

    override fun insertTopDown(index: Int, instance: N) {
        delegate.insertTopDown(index + if (downDepth == 0) offset else 0, instance)
    }

    override fun insertBottomUp(index: Int, instance: N) {
        delegate.insertBottomUp(index + if (downDepth == 0) offset else 0, instance)
    }

    override fun down(node: N) {
        downDepth++
        delegate.down(node)
    }

    override fun up() {
        if (downDepth <= 0) {
            error("OffsetApplier up called with no corresponding down")
        }
        downDepth--
        delegate.up()
    }

}
