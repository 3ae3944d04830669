/*
 * Builds a Compose Density from the context's display density and font scale, using
 * SimpleScaleConverter whenever FontScaleConverterFactory returns null for that scale.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import android.content.Context

fun createDensity(context: Context): Density {
    val scale = context.resources.configuration.fontScale
    return DensityWithConverter(
        context.resources.displayMetrics.density,
        scale,
        FontScaleConverterFactory.forScale(scale) ?: SimpleScaleConverter(scale)
    )
}
