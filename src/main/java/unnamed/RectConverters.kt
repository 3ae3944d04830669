/*
 * Exposes a shared factory on Color's companion that builds a Color animation converter for a
 * given target color space.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

private val converter: (ColorSpace) -> TwoWayConverter<Color, AnimationVector4D> = RectConvertersLambda

val Color.Companion.VectorConverter: (ColorSpace) -> TwoWayConverter<Color, AnimationVector4D>
    get() = converter
