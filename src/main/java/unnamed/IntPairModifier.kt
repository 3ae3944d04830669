/*
 * A layout modifier that measures its content in constraints shrunk by twice each spacing, then
 * sizes itself to the content plus that spacing and places the content offset by it.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

/** ModifierUtils.withSpacing: spaces the content by [horizontal] px on the left and right and [vertical] px above and below. */
class IntPairModifier(private val horizontal: Int, private val vertical: Int) : LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // For example, horizontal 8 and a maximum width of 100 leave the content at most 84 px.
        val placeable = measurable.measure(constraints.offset(-2 * horizontal, -2 * vertical))
        // The padded size is clamped back into the incoming constraints, so 84 + 16 = 100 fits
        // exactly.
        val width = constraints.constrainWidth(placeable.width + 2 * horizontal)
        val height = constraints.constrainHeight(placeable.height + 2 * vertical)
        return layout(width, height) { placeable.place(horizontal, vertical) }
    }
}
