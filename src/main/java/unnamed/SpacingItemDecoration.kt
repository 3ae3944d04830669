/*
 * Adds spacing around RecyclerView items, converting the dp arguments to pixels once at
 * construction. Grid layouts split the horizontal spacing across columns so every gap between
 * columns equals the full spacing. Linear layouts get spacing only along their orientation axis.
 * includeEdge decides whether the outer edges also get spacing, and other layout managers get no
 * offsets.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    context: Context,
    horizontal: Int,
    vertical: Int,
    includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    /**
     * Placeholder defaults; init always overwrites all three.
     */
    private var horizontalSpacing: Int = 2
    private var verticalSpacing: Int = 2
    private var includeEdge: Boolean = true

    private fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to
        // 8.
        return (dp * density + 0.5f).toInt()
    }

    init {
        horizontalSpacing = dpToPx(context, horizontal)
        verticalSpacing = dpToPx(context, vertical)
        this.includeEdge = includeEdge
    }


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        val itemCount = parent.adapter?.itemCount ?: 0

        // With no adapter or no items, all offsets stay as they are.
        if(itemCount == 0) return

        if (layoutManager is GridLayoutManager) {
            val spanCount: Int = layoutManager.spanCount
            val adapterPosition: Int = parent.getChildAdapterPosition(view)
            // The column comes from position modulo span count, which holds only when each item
            // takes one span.
            val column: Int = adapterPosition % spanCount

            if (includeEdge) {
                // Example with spacing 12 and 3 spans: columns get left/right 12/4, 8/8, 4/12, so
                // outer edges and inner gaps are all 12.
                outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount
                outRect.right = (column + 1) * horizontalSpacing / spanCount
                outRect.bottom = verticalSpacing
                if (adapterPosition < spanCount) outRect.top = verticalSpacing
            } else {
                // Example with spacing 12 and 3 spans: columns get left/right 0/8, 4/4, 8/0, so
                // inner gaps are 12 and outer edges 0.
                outRect.left = column * horizontalSpacing / spanCount
                outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
                // Top spacing goes to every row but the first, keeping the grid's top edge flush.
                if (adapterPosition >= spanCount) outRect.top = verticalSpacing
                if (column == 0) outRect.left = 0
                if (column == spanCount - 1) outRect.right = 0
            }
        } else if (layoutManager is LinearLayoutManager) {
            val position = parent.getChildAdapterPosition(view)
            if (layoutManager.orientation == RecyclerView.VERTICAL) {
                if (includeEdge) {
                    // Spacing goes above the first item and below every item, so it appears at
                    // both ends and between items.
                    outRect.top = if (position == 0) verticalSpacing else 0
                    outRect.bottom = verticalSpacing
                } else {
                    outRect.top = 0
                    // Spacing goes below every item except the last, so it appears only between
                    // items.
                    outRect.bottom = if (position == itemCount - 1) 0 else verticalSpacing
                }
            } else {
                if (includeEdge) {
                    // Same scheme as the vertical case, applied to left and right.
                    outRect.left = if (position == 0) horizontalSpacing else 0
                    outRect.right = horizontalSpacing
                } else {
                    outRect.left = 0
                    outRect.right = if (position == itemCount - 1) 0 else horizontalSpacing
                }

            }
        }
    }
}
