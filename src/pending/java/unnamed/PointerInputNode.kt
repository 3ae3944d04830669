package unnamed

interface PointerInputNode : IndicationInstance {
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
    fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerPass, bounds: PackedInsets)

    /**
     * Resets pointer input; by default delegates to [invalidateLayout].
     */
    fun onResetPointerInput() {
        invalidateLayout()
    }

    /**
     * The node's size; zero by default.
     */
    fun getSize(): PackedInsets {
        return PackedInsets.zero
    }

    fun invalidateLayout()

    /**
     * Called when the node's density changes.
     */
    override fun onDensityChange() {
        invalidateLayout()
    }
}
