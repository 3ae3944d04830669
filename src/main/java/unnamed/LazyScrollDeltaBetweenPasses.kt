/*
 * Keeps an animated offset that cancels a scroll jump between layout passes and then springs back
 * to zero. A caller reports each jump through updateScrollDeltaForApproach, and layout reads the
 * current offset through getDeltaValue.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

class LazyScrollDeltaBetweenPasses {
    /**
     * Starts at rest at 0 with zero velocity; each large jump replaces it with a new or copied
     * state.
     */
    private var scrollDelta: AnimationState<Float, AnimationVector1D> =
        AnimationState(Float.VectorConverter, 0f, 0f)

    fun getDeltaValue(): Float {
        return scrollDelta.value
    }

    /**
     * Example: if the 1dp threshold is 3px, a delta of 10 sets the offset to -10, which then
     * springs to 0. If a further delta of 6 arrives while the offset is still running at -4, the
     * spring restarts from -10 and keeps the copied velocity.
     */
    fun updateScrollDeltaForApproach(delta: Float, density: Density, coroutineScope: CoroutineScope) {

        // Deltas whose size is at or below the approach threshold are not animated
        if (abs(delta) > with(density) { approachThreshold().toPx() }) {
            // Reading the current value here registers no snapshot read, so this update does not
            // make the caller's scope depend on the animated value.
            Snapshot.withoutReadObservation {
                val currentValue = scrollDelta.value
                if (scrollDelta.isRunning) {
                    scrollDelta = scrollDelta.copy(value = currentValue - delta)
                    coroutineScope.launch {
                        scrollDelta
                            .animateTo(
                                0f,
                                spring(
                                    stiffness = Spring.StiffnessMediumLow,
                                    visibilityThreshold = 0.5f
                                ),
                                sequentialAnimation = true
                            )
                    }
                } else {
                    scrollDelta = AnimationState(Float.VectorConverter, -delta)
                    coroutineScope.launch {
                        scrollDelta
                            .animateTo(
                                0f,
                                spring(
                                    stiffness = Spring.StiffnessMediumLow,
                                    visibilityThreshold = 0.5f
                                ),
                                sequentialAnimation = true
                            )
                    }
                }
            }
        }
    }
}

// Compose-internal (foundation's lazy layout): scroll deltas up to 1.dp between passes are not animated.
private fun approachThreshold() = 1.dp
