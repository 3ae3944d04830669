package unnamed

import android.graphics.ColorSpace

fun ColorSpaceModel.toColorSpace(): ColorSpace =
    ColorSpaceConverter.toAndroidColorSpace(this)
