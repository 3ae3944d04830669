package unnamed

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

// The overscroll stretch of a settings page (NestedScrollContainer): a drag past the top or the bottom that the
// page can't scroll any more stretches that edge; a fling releases both. `invalidate` asks for a redraw.
class StretchState(context: Context, private val invalidate: Runnable) : NestedScrollConnection {
    private val top = Edge(atTop = true)
    private val bottom = Edge(atTop = false)
    private var height = 0

    fun primaryEdge(): Edge = top

    fun secondaryEdge(): Edge = bottom

    fun setHeight(height: Int) {
        this.height = height
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source != NestedScrollSource.UserInput || available.y == 0f || height == 0) return Offset.Zero
        val edge = if (available.y > 0f) top else bottom
        edge.distance = (edge.distance + abs(available.y) / height).coerceAtMost(1f)
        invalidate.run()
        return Offset(0f, available.y)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!top.isFinished || !bottom.isFinished) {
            top.distance = 0f
            bottom.distance = 0f
            invalidate.run()
        }
        return Velocity.Zero
    }

    class Edge(private val atTop: Boolean) {
        var distance = 0f
        private var width = 0
        private var height = 0

        val isFinished: Boolean get() = distance == 0f

        fun setSize(width: Int, height: Int) {
            this.width = width
            this.height = height
        }

        // out[0] = 1 when there is a stretch; then out[1..4] = scaleX, scaleY and the pivot (the far edge).
        fun computeTransform(out: FloatArray, index: Int) {
            if (isFinished) return
            out[0] = 1f
            out[1] = 1f
            out[2] = 1f + distance * 0.1f
            out[3] = width / 2f
            out[4] = if (atTop) 0f else height.toFloat()
        }
    }
}
