/*
 * Builds Color animation converters that interpolate in Oklab and convert the result back to the
 * requested color space.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

internal object RectConvertersLambda : (ColorSpace) -> TwoWayConverter<Color, AnimationVector4D> {
    override fun invoke(colorSpace: ColorSpace): TwoWayConverter<Color, AnimationVector4D> {
        val converter = TwoWayConverter(RectFromVectorLambda) { vector: AnimationVector4D ->
            val x = vector.v2.coerceAtLeast(0f).coerceAtMost(1f)
            val y = vector.v3.coerceAtLeast(-0.5f).coerceAtMost(0.5f)
            val z = vector.v4.coerceAtLeast(-0.5f).coerceAtMost(0.5f)
            val w = vector.v1.coerceAtLeast(0f).coerceAtMost(1f)
            Color(x, y, z, w, ColorSpaces.Oklab).convert(colorSpace)
        }
        return converter
    }
}
