/*
 * Builds Material radio button colors. By default, selected uses the theme's secondary color,
 * unselected uses onSurface at 60% alpha and disabled uses onSurface at the disabled content
 * alpha.
 */
package unnamed

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

object RadioButtonDefaults {

    @Composable
    fun colors(
        checkedColor: Color = MaterialTheme.colors.secondary,
        unselectedColor: Color = MaterialTheme.colors.onSurface.copy(0.6f),
        disabledColor: Color = MaterialTheme.colors.onSurface.copy(ContentAlpha.disabled),
    ): RadioButtonColors = remember(checkedColor, unselectedColor, disabledColor) {
        RadioButtonColorsImpl(
            checkedColor,
            unselectedColor,
            disabledColor
        )
    }
}
