/*
 * Lays out one child that may be longer than itself along a single scroll axis and shifts the
 * child by the scroll position held in a ScrollState. Measuring feeds the state: the child is
 * measured unbounded on the scroll axis, and the node takes the child's size capped by the
 * constraints. The overflow and the visible length are then written to state.maxValue and
 * state.viewportSize before placement reads state.value. Semantics publish the same value and
 * maximum as a vertical or horizontal scroll range, and the intrinsic queries follow the same
 * unbounded-axis rule.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class ScrollingLayoutModifier(
    var state: ScrollState,
    var reverseScrolling: Boolean,
    var isVertical: Boolean
) : Modifier.Node(), LayoutModifierNode, SemanticsModifierNode {

    override fun SemanticsPropertyReceiver.applySemantics() {
        containerForScrollableContainerTraversalOrder(isContainer = true)
        val scrollAxisRange =
            ScrollAxisRange(
                value = { state.value.toFloat() },
                maxValue = { state.maxValue.toFloat() },
                reverseScrolling = reverseScrolling
            )
        if (isVertical) {
            verticalScrollAxisRange = scrollAxisRange
        } else {
            horizontalScrollAxisRange = scrollAxisRange
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {

        checkScrollableContainerConstraints(
            constraints,
            if (isVertical) Orientation.Vertical else Orientation.Horizontal
        )

        // The scroll axis is left unbounded so the child can grow to its full content length; the
        // cross axis keeps the incoming limit.
        val childConstraints = constraints.copy(
            maxHeight = if (isVertical) Int.MAX_VALUE else constraints.maxHeight,
            maxWidth = if (isVertical) constraints.maxWidth else Int.MAX_VALUE
        )
        val placeable = measurable.measure(childConstraints)

        // Example: a vertical child 1500 tall under a 600 max height gives height 600 and
        // scrollHeight 900, so maxValue becomes 900 and viewportSize 600.
        val width = placeable.width.coerceAtMost(constraints.maxWidth)
        val height = placeable.height.coerceAtMost(constraints.maxHeight)
        val scrollHeight = placeable.height - height
        val scrollWidth = placeable.width - width
        val side = if (isVertical) scrollHeight else scrollWidth
        state.maxValue = side
        state.viewportSize = if (isVertical) height else width
        return layout(width, height) {
            val maxValue = side
            // Clamped at placement because state.value may exceed a maxValue that has just shrunk.
            val scroll = state.value.coerceIn(0, maxValue)
            // Normally the child moves up or left by the scroll amount. When reversed, scroll 0
            // places it at minus maxValue so its far end shows, and scroll maxValue places it at
            // 0.
            val absScroll = if (reverseScrolling) scroll - maxValue else -scroll
            val xOffset = if (isVertical) 0 else absScroll
            val yOffset = if (isVertical) absScroll else 0
            withMotionFrameOfReferencePlacement {
                placeable.placeRelativeWithLayer(xOffset, yOffset)
            }
        }
    }

    /**
     * On the scroll axis the child is queried with an unbounded size, matching how it is measured;
     * the cross axis passes the given size through.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ) = measurable.minIntrinsicWidth(if (isVertical) Int.MAX_VALUE else height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ) = measurable.minIntrinsicHeight(if (isVertical) width else Int.MAX_VALUE)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ) = measurable.maxIntrinsicWidth(if (isVertical) Int.MAX_VALUE else height)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ) = measurable.maxIntrinsicHeight(if (isVertical) width else Int.MAX_VALUE)


}
