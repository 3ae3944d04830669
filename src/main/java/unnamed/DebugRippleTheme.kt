@file:Suppress("DEPRECATION_ERROR")

package unnamed

import androidx.annotation.Keep
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable

/**
 * Ripple theme for debugging: color and alpha always come from the [RippleTheme] defaults.
 */
internal object DebugRippleTheme : RippleTheme {
    @Keep
    @Composable
    override fun defaultColor() =
        RippleTheme
            .defaultRippleColor(ColorUtils.ColorFactory.baseColor(), true)

    @Keep
    @Composable
    override fun rippleAlpha() = RippleTheme
        .defaultRippleAlpha(ColorUtils.ColorFactory.baseColor(), true)
}
