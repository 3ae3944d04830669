package unnamed

import android.content.Context

fun createDensity(context: Context): ScreenDensity {
    val scale = context.resources.configuration.fontScale
    return DensityWithConverter(
        context.resources.displayMetrics.density,
        scale,
        ScaleConverterTable.forScale(scale) ?: SimpleScaleConverter(scale)
    )
}
