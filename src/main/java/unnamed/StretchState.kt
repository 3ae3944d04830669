package unnamed

import android.animation.ValueAnimator
import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * The overscroll stretch of NestedScrollContainer: the scroll a drag leaves over at the top pulls the primary edge, at the
 * bottom the secondary edge; a fling lets both spring back. [invalidate] redraws the container while an edge moves.
 */
class StretchState(context: Context, private val invalidate: Runnable) : NestedScrollConnection {
    private val primary = StretchEdge(invalidate)
    private val secondary = StretchEdge(invalidate)
    private var height = 0

    fun primaryEdge() = primary

    fun secondaryEdge() = secondary

    fun setHeight(height: Int) {
        this.height = height
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Scrolling back while stretched takes the stretch back first.
        val dy = available.y
        if (height == 0) return Offset.Zero
        if (dy < 0 && primary.distance > 0) return Offset(0f, -primary.pull(dy / height) * height)
        if (dy > 0 && secondary.distance > 0) return Offset(0f, secondary.pull(-dy / height) * height)
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val dy = available.y
        if (source != NestedScrollSource.UserInput || height == 0 || dy == 0f) return Offset.Zero
        if (dy > 0) primary.pull(dy / height) else secondary.pull(-dy / height)
        return Offset(0f, dy)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        primary.release()
        secondary.release()
        return Velocity.Zero
    }

    /** One edge: how far it is pulled (a fraction of the height) and the scale that shows it. */
    class StretchEdge(private val invalidate: Runnable) {
        var distance = 0f
            private set
        private var width = 0
        private var height = 0
        private var animator: ValueAnimator? = null

        val isFinished: Boolean
            get() = distance == 0f && animator == null

        fun setSize(width: Int, height: Int) {
            this.width = width
            this.height = height
        }

        /** Adds [delta] to the pull (never below zero) and returns the part taken. */
        fun pull(delta: Float): Float {
            animator?.cancel()
            animator = null
            val old = distance
            distance = (distance + delta).coerceIn(0f, 1f)
            invalidate.run()
            return distance - old
        }

        fun release() {
            if (distance == 0f) return
            animator = ValueAnimator.ofFloat(distance, 0f).apply {
                duration = 250
                addUpdateListener {
                    distance = it.animatedValue as Float
                    if (it.animatedFraction >= 1f) animator = null
                    invalidate.run()
                }
                start()
            }
        }

        /** Writes 1 and the stretch (scaleX, scaleY, pivotX, pivotY) from out[0], pivoting at the top for [edge] 0, else at the bottom. */
        fun computeTransform(out: FloatArray, edge: Int) {
            if (distance == 0f) return
            out[0] = 1f
            out[1] = 1f
            out[2] = 1f + distance * 0.25f
            out[3] = width / 2f
            out[4] = if (edge == 0) 0f else height.toFloat()
        }
    }
}
