/*
 * Picks one of three fixed colours on each call from the enabled and selected flags, and wraps it
 * with rememberUpdatedState so the returned State stays the same object across recompositions
 * while its value follows the latest pick.
 */
package unnamed

import androidx.compose.material.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/** RadioButtonDefaults.colors: the checked colour when selected, the unselected one otherwise, the disabled one when disabled. */
internal class RadioButtonColorsImpl(
    private val checkedColor: Color,
    private val unselectedColor: Color,
    private val disabledColor: Color,
) : RadioButtonColors {
    @Composable
    override fun radioColor(enabled: Boolean, selected: Boolean): State<Color> =
        rememberUpdatedState(
            when {
                // Disabled is checked first, so a disabled selected button gets disabledColor, not
                // checkedColor.
                !enabled -> disabledColor
                selected -> checkedColor
                else -> unselectedColor
            }
        )
}
