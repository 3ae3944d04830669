package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * ui-text's internal TextForegroundStyle in the JVM form ColorLerpUtils uses: a text's foreground as one colour
 * (Compose's packed Color as a Long) or as a brush drawn at an alpha.
 */
interface ForegroundStyle {
    val color: Long

    companion object {
        fun fromColor(color: Long): ForegroundStyle = ColorStyle(color)

        fun fromBrush(brush: Brush, alpha: Float): ForegroundStyle = BrushStyle(brush, alpha)
    }
}

/** A foreground of one colour. */
class ColorStyle(override val color: Long) : ForegroundStyle

/** A foreground drawn with [brush] at [alpha]: it has no single colour (Color.Unspecified). */
class BrushStyle(val brush: Brush, val alpha: Float) : ForegroundStyle {
    override val color: Long
        get() = Color.Unspecified.value.toLong()
}

/** Compose Color operations on the packed Long form. */
object ColorOps {
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    fun copy(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

object ColorValues {
    /** Compose's colour lerp on the packed Long form. */
    fun lerp(start: Long, stop: Long, fraction: Float): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}

object FloatLerp {
    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
}

/** Lerp of values that can't be blended: the start up to halfway, then the stop. */
object DiscreteLerp {
    fun <T> lerpDiscrete(start: T, stop: T, fraction: Float): T = if (fraction < 0.5f) start else stop
}
