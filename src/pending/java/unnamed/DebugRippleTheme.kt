package unnamed

import androidx.compose.runtime.Composable

/**
 * Ripple theme for debugging: color and alpha always come from the [RippleTheme] defaults.
 */
internal object DebugRippleTheme : RippleTheme {
    @Keep2
    @Composable
    override fun defaultColor() =
        RippleTheme
            .defaultRippleColor(ColorUtils.ColorFactory.baseColor(), true)

    @Keep2
    @Composable
    override fun rippleAlpha() = RippleTheme
        .defaultRippleAlpha(ColorUtils.ColorFactory.baseColor(), true)
}
