package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Material3 Icon and the icon colour of a scheme for the decompiled Java callers (their Kotlin names are mangled for Color). */
object IconComposables {
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = Color.Unspecified.value.toLong()) {
        Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }

    /** The scheme's colour for icons in a list row (onSurfaceVariant), packed. */
    @JvmStatic
    fun tint(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
}
