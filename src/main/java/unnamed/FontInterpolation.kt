/*
 * Interpolates two BiasAlignments by lerping the horizontal and vertical biases separately with
 * the same fraction. For example, biases of -1 and 1 at fraction 0.5 give 0.
 */
package unnamed

import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.util.lerp

fun lerp(
    start: BiasAlignment,
    stop: BiasAlignment,
    fraction: Float,
): BiasAlignment {
    return BiasAlignment(
        horizontalBias = lerp(
            start.horizontalBias,
            stop.horizontalBias,
            fraction,
        ),
        verticalBias = lerp(
            start.verticalBias,
            stop.verticalBias,
            fraction,
        ),
    )
}
