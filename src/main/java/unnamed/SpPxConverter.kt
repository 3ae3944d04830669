/*
 * Extension functions that convert sp text sizes to Dp and back by fontScale. They switch to a
 * converter from FontScaleConverterFactory when non-linear scaling is active and one is registered
 * for that scale, and fall back to plain multiplication or division otherwise.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.compose.ui.unit.sp

/**
 * Converts between [TextUnit] and [Dp] values using [fontScale], with a non-linear converter
 * where one is registered for the scale.
 */
public interface SpPxConverter {
    public val fontScale: Float

    public fun TextUnit.toPx(): Dp {
        // Em and unspecified units have no fixed size, so only Sp is accepted.
        if (type != TextUnitType.Sp) {
            throw IllegalStateException("Only Sp can convert to Px")
        }

        val converters = FontScaleConverterFactory
        if (!converters.isNonLinearFontScalingActive(fontScale))
            // Linear case: 14 sp at fontScale 1.5 gives Dp(21).
            return Dp(value * fontScale)

        val converter = converters.forScale(fontScale)
        val spValue = value
        // Non-linear scaling can be active with no table registered for this scale, in which case
        // the linear result is used.
        if (converter == null)
            return Dp(spValue * fontScale)

        return Dp(converter.convertSpToDp(spValue))
    }

    public fun Dp.toSp(): TextUnit {
        val converters = FontScaleConverterFactory
        if (!converters.isNonLinearFontScalingActive(fontScale))
            return (value / fontScale).sp

        val converter = converters.forScale(fontScale)
        // Inverse of toPx: 21 dp at fontScale 1.5 gives 14 sp when linear.
        return (converter?.convertDpToSp(value) ?: (value / fontScale)).sp
    }
}
