/*
 * Measures its child with the incoming constraints unchanged, then reads
 * LocalMinimumInteractiveComponentSize and enlarges the reported width and height to that minimum
 * when the node is attached and the minimum is a positive number. The child keeps its measured
 * size and is placed at the center of the larger box.
 */
package unnamed

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

// Measures the content to at least the minimum size from the composition local and centers it.
class MinSizeModifier : CompositionLocalConsumerModifierNode, LayoutModifierNode, Modifier.Node() {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val scope = this
        val minimumSize = currentValueOf(LocalMinimumInteractiveComponentSize)
        val sizeValue = minimumSize.value
        // Negative values become 0; NaN passes through, because NaN is never less than 0.
        val minSize = Dp(sizeValue.coerceAtLeast(0f))
        val placeable = measurable.measure(constraints)
        // True only when the node is attached and the minimum is a positive number, so 0, negative
        // and NaN minimums leave the size as measured.
        val noConstraints = isAttached &&
                !minSize.value.isNaN() &&
                minSize > 0.dp
        val mdpTargetSizePx =
            if (minSize.value.isNaN()) 0 else with(scope) { minSize.roundToPx() }
        val mdpContentWidth =
            if (noConstraints) {
                maxOf(
                    placeable.width,
                    mdpTargetSizePx
                )
            } else {
                placeable.width
            }
        val mdpContentHeight =
            if (noConstraints) {
                maxOf(
                    placeable.height,
                    mdpTargetSizePx
                )
            } else {
                placeable.height
            }
        // A 30x20 child with a 96px minimum gives a 96x96 box and is placed at (33, 38).
        return scope.layout(mdpContentWidth, mdpContentHeight) {
            val location_X =
                ((mdpContentWidth -
                        placeable.width) / 2f).roundToInt()
            val location_Y =
                ((mdpContentHeight -
                        placeable.height) / 2f).roundToInt()
            placeable.place(
                location_X,
                location_Y
            )
        }
    }

}
