package unnamed

/** A stored variable as VariableFilter sees it: whether it is hidden or removed. */
interface VariableEntry {
    fun isHidden(): Boolean

    fun isRemoved(): Boolean
}
