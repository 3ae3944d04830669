package unnamed

import androidx.compose.foundation.Image
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** Material3 Icon and the icon colour of a scheme for the decompiled Java callers (their Kotlin names are mangled for Color). */
object IconComposables {
    /** Foundation's Image of a bitmap (Image-5h-nEew in Java: FilterQuality mangles it). */
    @JvmStatic
    @Composable
    fun image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier) {
        Image(bitmap, contentDescription, modifier)
    }

    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = Color.Unspecified.value.toLong()) {
        Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }

    @JvmStatic
    @Composable
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = Color.Unspecified.value.toLong()) {
        Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }

    /** The current content colour at [alpha], packed. */
    @JvmStatic
    @Composable
    fun contentColor(alpha: Float): Long = LocalContentColor.current.copy(alpha).value.toLong()

    /** The scheme's colour for icons in a list row (onSurfaceVariant), packed. */
    @JvmStatic
    fun tint(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
}
