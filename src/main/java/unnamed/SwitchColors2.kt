/*
 * Supplies the Material `SwitchColors` with eight fixed colors, one for each combination of
 * enabled, checked, and thumb or track. Each composable getter selects a color from the two flags
 * and wraps it in `rememberUpdatedState`, so the same `State` holder is kept across recompositions
 * while its value follows the latest inputs. `equals` and `hashCode` compare and fold all eight
 * colors.
 */
package unnamed

import androidx.compose.material.SwitchColors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

internal class SwitchColors2(
    private val checkedThumbColor: Color,
    private val checkedTrackColor: Color,
    private val uncheckedThumbColor: Color,
    private val uncheckedTrackColor: Color,
    private val disabledCheckedThumbColor: Color,
    private val disabledCheckedTrackColor: Color,
    private val disabledUncheckedThumbColor: Color,
    private val disabledUncheckedTrackColor: Color
) : SwitchColors {

    /**
     * Enabled picks between the two enabled track colors, otherwise between the two disabled ones;
     * for example, enabled=false and checked=true yields `disabledCheckedTrackColor`.
     */
    @Composable
    override fun trackColor(enabled: Boolean, checked: Boolean): State<Color> =
        rememberUpdatedState(
            if (enabled) {
                if (checked) checkedTrackColor else uncheckedTrackColor
            } else {
                if (checked) disabledCheckedTrackColor else disabledUncheckedTrackColor
            }
        )

    /**
     * Uses the same two-level choice as the track, over the thumb colors; enabled=true and
     * checked=false yields `uncheckedThumbColor`.
     */
    @Composable
    override fun thumbColor(enabled: Boolean, checked: Boolean): State<Color> =
        rememberUpdatedState(
            if (enabled) {
                if (checked) checkedThumbColor else uncheckedThumbColor
            } else {
                if (checked) disabledCheckedThumbColor else disabledUncheckedThumbColor
            }
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchColors2) return false

        if (checkedThumbColor != other.checkedThumbColor) return false
        if (checkedTrackColor != other.checkedTrackColor) return false
        if (uncheckedThumbColor != other.uncheckedThumbColor) return false
        if (uncheckedTrackColor != other.uncheckedTrackColor) return false
        if (disabledCheckedThumbColor != other.disabledCheckedThumbColor) return false
        if (disabledCheckedTrackColor != other.disabledCheckedTrackColor) return false
        if (disabledUncheckedThumbColor != other.disabledUncheckedThumbColor) return false
        if (disabledUncheckedTrackColor != other.disabledUncheckedTrackColor) return false

        return true
    }

    /**
     * Folds the eight colors in declaration order with multiplier 31, which matches the fields
     * `equals` compares.
     */
    override fun hashCode(): Int {
        var result = checkedThumbColor.hashCode()
        result = 31 * result + checkedTrackColor.hashCode()
        result = 31 * result + uncheckedThumbColor.hashCode()
        result = 31 * result + uncheckedTrackColor.hashCode()
        result = 31 * result + disabledCheckedThumbColor.hashCode()
        result = 31 * result + disabledCheckedTrackColor.hashCode()
        result = 31 * result + disabledUncheckedThumbColor.hashCode()
        result = 31 * result + disabledUncheckedTrackColor.hashCode()
        return result
    }
}
