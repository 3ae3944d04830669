/*
 * Describes a Compose layout modifier whose four intrinsic size queries default to one shared
 * delegate, so an implementer only has to supply measure. Each default passes four things to
 * IntrinsicsDelegate: the modifier itself, the intrinsic scope, the child measurable and the fixed
 * opposite dimension.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

interface IntrinsicLayoutModifier : Modifier.Element {
    fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        return IntrinsicsDelegate.minWidth(this@IntrinsicLayoutModifier, this@minIntrinsicWidth, measurable, height)
    }

    fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        return IntrinsicsDelegate.maxWidth(this@IntrinsicLayoutModifier, this@maxIntrinsicWidth, measurable, height)
    }

    fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return IntrinsicsDelegate.minHeight(this@IntrinsicLayoutModifier, this@minIntrinsicHeight, measurable, width)
    }

    fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return IntrinsicsDelegate.maxHeight(this@IntrinsicLayoutModifier, this@maxIntrinsicHeight, measurable, width)
    }

    /**
     * The only member without a default, so every implementer must provide it.
     */
    fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult
}
