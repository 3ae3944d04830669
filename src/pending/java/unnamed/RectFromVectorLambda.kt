package unnamed

import androidx.compose.ui.graphics.colorspace.ColorSpaces

internal object RectFromVectorLambda : (TypeConverter) -> FourVector {
    override fun invoke(color: TypeConverter): FourVector {
        val converted = color.convert(ColorSpaces.Oklab)
        return FourVector(converted.alpha, converted.red, converted.green, converted.blue)
    }
}
