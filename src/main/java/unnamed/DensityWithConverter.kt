/*
 * Implements Compose Density with fixed density and fontScale, sending every sp-to-dp and dp-to-sp
 * conversion through the supplied FontScaleConverter. Equality and hashing cover all three
 * properties, so two instances match only when their converters are equal too.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.fontscaling.FontScaleConverter as DensityConverter

internal class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: DensityConverter
) : Density {
    /**
     * Only Sp values convert; Em or Unspecified units throw IllegalStateException.
     */
    override fun TextUnit.toDp(): Dp {
        if (type == TextUnitType.Sp
        ) {
            return converter.convertSpToDp(value).dp
        } else {
            throw IllegalStateException("Only Sp can convert to Px")
        }
    }

    override fun Dp.toSp(): TextUnit {
        return converter.convertDpToSp(value).sp
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }

    override fun hashCode(): Int {
        // Uses the same three fields that equals compares, with multiplier 31, so equal objects
        // always hash alike.
        return (java.lang.Float.hashCode(density) * 31 + java.lang.Float.hashCode(fontScale)) * 31 + converter.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DensityWithConverter) {
            return false
        }
        val densityWithConverter = other
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
        if (java.lang.Float.compare(density, densityWithConverter.density) != 0) {
            return false
        }
        if (java.lang.Float.compare(fontScale, densityWithConverter.fontScale) != 0) {
            return false
        }
        return (if (converter != densityWithConverter.converter) false else true)
    }
}
