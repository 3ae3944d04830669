package unnamed

import androidx.compose.ui.graphics.colorspace.ColorSpace

private val converter: (ColorSpace) -> TwoWayConverter<TypeConverter, FourVector> = RectConvertersLambda

val TypeConverter.Companion.VectorConverter: (ColorSpace) -> TwoWayConverter<TypeConverter, FourVector>
    get() = converter
