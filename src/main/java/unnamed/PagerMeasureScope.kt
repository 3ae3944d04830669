package unnamed

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

internal interface PagerMeasureScope : MeasureScope {
    /**
     * Used for composing and measuring pages.
     *
     * @param pageIndex the index of the page to measure.
     * @param constraints constraints [androidx.compose.ui.layout.Measurable.measure] with.
     */
    fun measurePages(pageIndex: Int, constraints: Long): List<Placeable>

    override fun Int.toDp(): Dp
}
