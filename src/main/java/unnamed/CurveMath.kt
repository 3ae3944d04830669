package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The easing PathCurve remaps with: Compose's default curve (the one tween() uses). */
val DefaultEasing: Easing = FastOutSlowInEasing

/** Linear interpolation from [start] to [end] with this value as the fraction. */
fun Float.lerp(start: Float, end: Float): Float = start + this * (end - start)

/**
 * Maps this value from [fromMin]..[fromMax] (bounded to that range) through [easing] onto [toMin]..[toMax]
 * (Launcher3's Utilities.mapToRange).
 */
fun Float.remap(fromMin: Float, fromMax: Float, toMin: Float, toMax: Float, easing: Easing): Float {
    val fraction = ((this - fromMin) / (fromMax - fromMin)).coerceIn(0f, 1f)
    return easing.transform(fraction).lerp(toMin, toMax)
}
