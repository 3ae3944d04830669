/*
 * Supplies ripples tinted with the current LocalContentColor and faded with Material 3's default
 * ripple alpha; the file-level suppression allows implementing the deprecated RippleTheme
 * interface.
 */
@file:Suppress("DEPRECATION_ERROR")

package unnamed

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.RippleDefaults
import androidx.compose.runtime.Composable

object DefaultRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = LocalContentColor.current

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleDefaults.RippleAlpha
}
