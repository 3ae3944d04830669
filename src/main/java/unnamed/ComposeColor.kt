package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

/** Compose's Color members on the packed colour, for the decompiled Java callers (their JVM names are mangled). */
object ComposeColor {
    /** The packed value of a boxed Color (as Java receives it from a composition local). */
    @JvmStatic
    fun value(color: Any): Long = (color as Color).value.toLong()

    @JvmStatic
    fun convert(color: Long, colorSpace: ColorSpace): Long = Color(color.toULong()).convert(colorSpace).value.toLong()

    @JvmStatic
    fun red(color: Long): Float = Color(color.toULong()).red

    @JvmStatic
    fun green(color: Long): Float = Color(color.toULong()).green

    @JvmStatic
    fun blue(color: Long): Float = Color(color.toULong()).blue

    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha
}

/** A text style's font size in pixels at a density (Density.toPx(TextUnit) for Java). */
object FontSizes {
    @JvmStatic
    fun toPx(density: Density, style: TextStyle): Float = with(density) { style.fontSize.toPx() }
}
