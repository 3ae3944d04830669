package unnamed

import android.graphics.ColorFilter

abstract class ColorFilterHolder(val nativeColorFilter: ColorFilter) {
    companion object {
        // Creates a filter that blends the given color using the given blend mode
        fun tint(color: Long, blendMode: Int = BlendModes.defaultTintMode()): ColorFilterHolder =
            BlendModeTintFilter(color, blendMode)
    }
}
