/*
 * Accumulates pointer movement since creation or the last reset, and reports only the part beyond
 * a touch slop. onDrag adds each event's step, then measures the total along the orientation's
 * axis, or its full length when orientation is null. Below the slop it returns Offset.Unspecified.
 * Crossing the slop does not clear the total; only reset does.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlin.math.absoluteValue
import kotlin.math.sign

class DragTracker(
    private val orientation: Orientation?,
    initialPositionChange: Offset
) {
    private var positionChange = initialPositionChange

    private val Offset.mainComponent: Float
        get() = when (orientation) {
            Orientation.Horizontal -> x
            else -> y
        }
    private val Offset.crossComponent: Float
        get() = when (orientation) {
            Orientation.Horizontal -> y
            else -> x
        }

    fun onDrag(dragEvent: PointerInputChange, touchSlop: Float): Offset {
        positionChange += dragEvent.position - dragEvent.previousPosition
        val touchSlopDetected = when (orientation) {
            null -> positionChange.getDistance()
            else -> positionChange.mainComponent.absoluteValue
        } >= touchSlop
        return when {
            touchSlopDetected -> slopAdjustedChange(touchSlop)
            else -> Offset.Unspecified
        }
    }

    /**
     * Example: vertical, total (3, -12), slop 8: the main value -12 becomes -4, giving (-4, 3),
     * which is swapped back to (3, -4). With null orientation, (6, 8) and slop 5 shrink along
     * their own direction to (3, 4).
     */
    private fun slopAdjustedChange(touchSlop: Float) = when (orientation) {
        null -> positionChange.let {
            it - (it / it.getDistance() * touchSlop)
        }
        else -> Offset(
            positionChange.mainComponent - sign(positionChange.mainComponent) * touchSlop,
            positionChange.crossComponent
        ).let {
            when (orientation) {
                Orientation.Horizontal -> it
                else -> Offset(it.y, it.x)
            }
        }
    }

    fun reset() {
        positionChange = Offset.Zero
    }
}
