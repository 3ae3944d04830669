package unnamed

import androidx.compose.runtime.Composable

object DefaultRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = LocalContentColor.current

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleDefaults.rippleAlpha()
}
