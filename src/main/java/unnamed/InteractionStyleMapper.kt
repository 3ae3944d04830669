/*
 * Maps the start of a press, drag, hover or focus interaction to a Dp tween spec, with one choice
 * for the ripple and one for the indicator. Any other interaction, including end, release or
 * cancel events, yields null. All three specs are shared top-level values, so every match returns
 * the same instance.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.unit.Dp

private object InteractionStyleMapper {
    /**
     * All four matched interactions share the 120 ms fast-out-slow-in spec.
     */
    fun getRippleForInteraction(interaction: Interaction): AnimationSpec<Dp>? {
        return when (interaction) {
            is PressInteraction.Press -> DefaultIncomingSpec
            is DragInteraction.Start -> DefaultIncomingSpec
            is HoverInteraction.Enter -> DefaultIncomingSpec
            is FocusInteraction.Focus -> DefaultIncomingSpec
            else -> null
        }
    }

    /**
     * Hover enter takes the 120 ms variant of the same easing instead of the 150 ms default.
     */
    fun getIndicatorForInteraction(interaction: Interaction): AnimationSpec<Dp>? {
        return when (interaction) {
            is PressInteraction.Press -> DefaultOutgoingSpec
            is DragInteraction.Start -> DefaultOutgoingSpec
            is HoverInteraction.Enter -> HoveredOutgoingSpec
            is FocusInteraction.Focus -> DefaultOutgoingSpec
            else -> null
        }
    }
}

// material's elevation animation specs (private to its Elevation.kt)
private val DefaultIncomingSpec = TweenSpec<Dp>(durationMillis = 120, easing = FastOutSlowInEasing)
private val DefaultOutgoingSpec = TweenSpec<Dp>(durationMillis = 150, easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f))
/**
 * Same curve as DefaultOutgoingSpec, only 30 ms shorter.
 */
private val HoveredOutgoingSpec = TweenSpec<Dp>(durationMillis = 120, easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f))
