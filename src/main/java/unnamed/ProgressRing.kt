/*
 * Call setWidth and setHeight before start, since they only take effect when start builds the
 * stars. setMaxProgress caps later taps but leaves the progress already set unchanged.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView

/**
 * A row of [count] star icons in [container]: tapping the n-th star sets the progress to n (at most the
 * maximum), lights stars 1..n and reports the new progress.
 */
class ProgressRing(
    private val container: ViewGroup,
    private val count: Int,
    private val selectedIcon: Int,
    private val normalIcon: Int
) {
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    private var maxProgress = count
    private var onProgressChanged: ((Int) -> Unit)? = null

    var progress = 0
        private set

    fun setWidth(width: Int) = apply { this.width = width }

    fun setHeight(height: Int) = apply { this.height = height }

    fun setOnProgressChanged(listener: (Int) -> Unit) = apply { onProgressChanged = listener }

    fun setMaxProgress(max: Int) {
        maxProgress = max
    }

    fun start() {
        container.removeAllViews()
        // The container is cleared first, so refresh can cast every child to ImageView. Each star
        // passes its 1-based number, index + 1.
        repeat(count) { index ->
            val star = ImageView(container.context)
            star.setOnClickListener { select(index + 1) }
            container.addView(star, ViewGroup.LayoutParams(width, height))
        }
        refresh()
    }

    private fun select(value: Int) {
        // With count 5 and maximum 3, tapping the fifth star gives progress 3 and lights three
        // stars.
        progress = value.coerceAtMost(maxProgress)
        refresh()
        // Reported after the stars are redrawn, and on every tap even if the progress is
        // unchanged.
        onProgressChanged?.invoke(progress)
    }

    private fun refresh() {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as ImageView).setImageResource(if (i < progress) selectedIcon else normalIcon)
        }
    }
}
