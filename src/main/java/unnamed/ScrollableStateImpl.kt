/*
 * Adapts a plain delta callback into a Compose ScrollableState. Scrolls run inside a MutatorMutex,
 * so a newer scroll may cancel a running one depending on priority. isScrollInProgress is true
 * only while a block runs, and two flags record the sign of the last amount consumed.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

private class ScrollableStateImpl(val onDelta: (Float) -> Float) : ScrollableState {
    private val scrollScope: ScrollScope = object : ScrollScope {
        override fun scrollBy(pixels: Float): Float {
            // A NaN delta returns 0 without calling onDelta, leaving both direction flags as they
            // were.
            if (pixels.isNaN()) return 0f
            val consumed = onDelta(pixels).also {
                // The flags follow the consumed amount, not the request: onDelta returning -3f
                // sets negative true and positive false, and 0f clears both.
                positiveDelta.value = it > 0f
                negativeDelta.value = it < 0f
            }
            return consumed
        }
    }
    private val mutatorMutex = MutatorMutex()
    private val isScrolling = mutableStateOf(false)
    private val positiveDelta = mutableStateOf(false)
    private val negativeDelta = mutableStateOf(false)

    override val isScrollInProgress: Boolean get() = isScrolling.value

    /**
     * This bypasses scrollScope, so NaN is not filtered here and the direction flags are not
     * updated.
     */
    override fun dispatchRawDelta(delta: Float): Float = onDelta(delta)

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) = coroutineScope {
        mutatorMutex.mutateWith(scrollScope, scrollPriority) {
            isScrolling.value = true
            try {
                block(scrollScope)
            } finally {
                isScrolling.value = false
            }
        }
    }
}
