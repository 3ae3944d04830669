package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * ui-graphics' BlendModeColorFilter as a ColorFilterHolder: [color] (Compose's packed Color) blended by [blendMode], a
 * Compose BlendMode value (Compose numbers its blend modes in the order of android.graphics.BlendMode).
 */
class BlendModeTintFilter(val color: Long, val blendMode: Int) : ColorFilterHolder(
    android.graphics.BlendModeColorFilter(Color(color.toULong()).toArgb(), android.graphics.BlendMode.values()[blendMode])
)

/** Compose's blend modes as their Int values. */
object BlendModes {
    /** ColorFilter.tint's default, BlendMode.SrcIn. */
    fun defaultTintMode(): Int = android.graphics.BlendMode.SRC_IN.ordinal
}
