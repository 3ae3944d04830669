/*
 * Answers Compose's four intrinsic-size queries for an IntrinsicLayoutModifier by running the
 * modifier's ordinary measure logic. Each query wraps the measurable in an IntrinsicProbe. It then
 * calls measure on the modifier inside a ProbeScope built from the intrinsic scope. Only one side
 * of the constraints is bounded: maxHeight for width queries and maxWidth for height queries. When
 * the modifier measures the probe, the probe returns a fixed-size placeable sized from the
 * content's min or max intrinsic value. The query's answer is the width or height of the
 * MeasureResult the modifier builds. For example, minWidth with height 100 uses
 * Constraints(maxHeight = 100). If the content's minIntrinsicWidth(100) is 40, the modifier sees a
 * 40 by 100 child.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * The intrinsic sizes of an IntrinsicLayoutModifier: it is measured over a measurable that answers with the wrapped
 * content's intrinsic size, under constraints bounded by the given height or width.
 */
internal object IntrinsicsDelegate {
    fun minWidth(modifier: IntrinsicLayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int) =
        measure(modifier, scope, IntrinsicProbe(measurable, max = false, width = true), Constraints(maxHeight = height)).width

    fun maxWidth(modifier: IntrinsicLayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, height: Int) =
        measure(modifier, scope, IntrinsicProbe(measurable, max = true, width = true), Constraints(maxHeight = height)).width

    fun minHeight(modifier: IntrinsicLayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int) =
        measure(modifier, scope, IntrinsicProbe(measurable, max = false, width = false), Constraints(maxWidth = width)).height

    fun maxHeight(modifier: IntrinsicLayoutModifier, scope: IntrinsicMeasureScope, measurable: IntrinsicMeasurable, width: Int) =
        measure(modifier, scope, IntrinsicProbe(measurable, max = true, width = false), Constraints(maxWidth = width)).height

    /**
     * with(modifier) brings the modifier's MeasureScope.measure extension into reach. ProbeScope
     * supplies the MeasureScope it needs, taking density and layout direction from the intrinsic
     * scope.
     */
    private fun measure(
        modifier: IntrinsicLayoutModifier, scope: IntrinsicMeasureScope, measurable: Measurable, constraints: Constraints,
    ): MeasureResult = with(modifier) { ProbeScope(scope).measure(measurable, constraints) }

    /** Measures to the content's min or max intrinsic width or height; the other side is the bound given, or 0. */
    private class IntrinsicProbe(
        private val measurable: IntrinsicMeasurable, private val max: Boolean, private val width: Boolean,
    ) : Measurable, IntrinsicMeasurable by measurable {
        /**
         * Only measure is replaced. Other IntrinsicMeasurable calls, parentData included, are
         * delegated to the wrapped content.
         */
        override fun measure(constraints: Constraints): Placeable = if (width) {
            val w = if (max) measurable.maxIntrinsicWidth(constraints.maxHeight) else measurable.minIntrinsicWidth(constraints.maxHeight)
            // With an infinite maxHeight, hasBoundedHeight is false, so the height is 0 and not
            // Constraints.Infinity.
            FixedSizePlaceable(w, if (constraints.hasBoundedHeight) constraints.maxHeight else 0)
        } else {
            val h = if (max) measurable.maxIntrinsicHeight(constraints.maxWidth) else measurable.minIntrinsicHeight(constraints.maxWidth)
            FixedSizePlaceable(if (constraints.hasBoundedWidth) constraints.maxWidth else 0, h)
        }
    }

    /**
     * Changes only the type: every member comes from the delegated intrinsic scope.
     */
    private class ProbeScope(scope: IntrinsicMeasureScope) : MeasureScope, IntrinsicMeasureScope by scope
}
