package unnamed

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

internal object RectConvertersLambda : (ColorSpace) -> TwoWayConverter<TypeConverter, FourVector> {
    override fun invoke(colorSpace: ColorSpace): TwoWayConverter<TypeConverter, FourVector> {
        val converter = TwoWayConverter(RectFromVectorLambda) { vector: FourVector ->
            val x = vector.x.coerceAtLeast(0f).coerceAtMost(1f)
            val y = vector.y.coerceAtLeast(-0.5f).coerceAtMost(0.5f)
            val z = vector.z.coerceAtLeast(-0.5f).coerceAtMost(0.5f)
            val w = vector.w.coerceAtLeast(0f).coerceAtMost(1f)
            TypeConverter(x, y, z, w, ColorSpaces.Oklab).convert(colorSpace)
        }
        return converter
    }
}
