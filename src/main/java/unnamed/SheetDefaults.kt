/*
 * Supplies shared defaults for a sheet: a 300 ms linear float animation, 16 dp spacing and a
 * theme-derived scrim colour.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import androidx.compose.runtime.Composable

object SheetDefaults {
    private val DEFAULT_SPACING = 16.dp
    private val ANIMATION_SPEC: AnimationSpec<Float> =
        tween(durationMillis = 300, easing = LinearEasing)

    val animationSpec: AnimationSpec<Float> get() = ANIMATION_SPEC
    val spacing get() = DEFAULT_SPACING

    /**
     * The scrim colour is surfaceTint at 32% opacity, read from MaterialTheme, so it can only be
     * used during composition.
     */
    val scrimColor: Color
        @Composable
        get() = MaterialTheme.colorScheme.surfaceTint.copy(alpha = 0.32f)
}
