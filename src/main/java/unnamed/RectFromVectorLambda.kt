/*
 * Turns a Color into a four-component animation vector in Oklab space for interpolation.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces

internal object RectFromVectorLambda : (Color) -> AnimationVector4D {
    override fun invoke(color: Color): AnimationVector4D {
        val converted = color.convert(ColorSpaces.Oklab)
        // Alpha goes first, then L, a and b, and the reverse conversion depends on this order.
        return AnimationVector4D(converted.alpha, converted.red, converted.green, converted.blue)
    }
}
