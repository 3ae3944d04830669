package unnamed

/**
 * Decides how pointer events are filtered and which bounds they are tested against.
 */
interface PointerEventFilter {

    /**
     * Returns the bounds to test [event] against, starting from [bounds].
     */
    fun DensityScope.measureBounds(event: TouchEvent, bounds: Long): Long

    /** Whether this filter is enabled; true by default. */
    fun isEnabled(): Boolean = true

    /**
     * Returns true if the [event] is consumed.
     *
     * Returns false by default.
     */
    fun consumesEvent(event: TouchEvent): Boolean = false
}
