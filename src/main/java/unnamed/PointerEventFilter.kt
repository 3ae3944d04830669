package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.Density

/**
 * Decides how pointer events are filtered and which bounds they are tested against.
 */
interface PointerEventFilter {

    /**
     * Returns the bounds to test [event] against, starting from [bounds].
     */
    fun Density.measureBounds(event: PointerEvent, bounds: Long): Long

    /** Whether this filter is enabled; true by default. */
    fun isEnabled(): Boolean = true

    /**
     * Returns true if the [event] is consumed.
     *
     * Returns false by default.
     */
    fun consumesEvent(event: PointerEvent): Boolean = false
}
