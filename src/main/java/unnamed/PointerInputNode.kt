package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.IntSize

interface PointerInputNode : DelegatableNode {
    /**
     * Whether this node is interactive; false by default.
     */
    val isInteractive: Boolean get() = false

    /**
     * Whether this node is focusable; false by default.
     */
    val isFocusable: Boolean get() = false

    /**
     * Called with a pointer event for the given [pass].
     */
    fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize)

    /**
     * Resets pointer input; by default delegates to [invalidateLayout].
     */
    fun onResetPointerInput() {
        invalidateLayout()
    }

    /**
     * The node's size; zero by default.
     */
    fun getSize(): IntSize {
        return IntSize.Zero
    }

    fun invalidateLayout()

    /**
     * Called when the node's density changes.
     */
    fun onDensityChange() {
        invalidateLayout()
    }
}
