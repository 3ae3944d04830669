/*
 * Converts a Compose color space into the platform android.graphics.ColorSpace.
 */
package unnamed

import android.graphics.ColorSpace
import androidx.compose.ui.graphics.toAndroidColorSpace

fun androidx.compose.ui.graphics.colorspace.ColorSpace.toColorSpace(): ColorSpace =
    toAndroidColorSpace()
