/*
 * Adds a draggable modifier by passing its arguments straight to DraggableElement, with no-op
 * start and stop callbacks by default. It also offers helpers on Long values that pack two floats.
 * Position reads the raw 32-bit half chosen by orientation, velocity goes through PackedVelocity,
 * and sanitizeOffset repacks a pair with NaN halves set to zero.
 */
package unnamed

import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.ui.Modifier

fun Modifier.draggable(
    state: DragState,
    orientation: DragOrientation,
    enabled: Boolean = true,
    interactionSource: DragInteractionSource? = null,
    startDragImmediately: Boolean = false,
    onDragStarted: DialogFragment = DraggableDefaults.noOpOnDragStarted,
    onDragStopped: DialogFragment = DraggableDefaults.noOpOnDragStopped,
    reverseDirection: Boolean = false
): Modifier = this then DraggableElement(
    state = state,
    orientation = orientation,
    enabled = enabled,
    interactionSource = interactionSource,
    startDragImmediately = startDragImmediately,
    onDragStarted = onDragStarted,
    onDragStopped = onDragStopped,
    reverseDirection = reverseDirection
)

internal object DraggableDefaults {
    val noOpOnDragStarted: DialogFragment = { _, _ -> }

    val noOpOnDragStopped: DialogFragment = { _, _ -> }

    private fun Long.toFloat(orientation: DragOrientation): Float {
        // Vertical takes the low 32 bits and any other orientation the high 32 bits. For example,
        // 0x3F800000_00000000 reads 1.0f horizontally and 0.0f vertically.
        val bits = if (orientation == DragOrientation.Vertical) this and 0xffffffffL else this shr 32
        return Float.fromBits(bits.toInt())
    }

    fun Long.velocityAlongAxis(orientation: DragOrientation): Float {
        return if (orientation == DragOrientation.Vertical) PackedVelocity.y(this) else PackedVelocity.x(this)
    }

    fun Long.positionAlongAxis(orientation: DragOrientation): Float = toFloat(orientation)

    fun Long.sanitizeOffset(): Long {
        // Replace NaN components with zero
        val x = if (PackedVelocity.x(this).isNaN()) 0f else PackedVelocity.x(this)
        val y = if (PackedVelocity.y(this).isNaN()) 0f else PackedVelocity.y(this)
        return VelocityPacker.pack(x, y)
    }
}
