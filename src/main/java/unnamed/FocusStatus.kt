package unnamed

/** The focus state a focus node reports: whether it or a child is active, and whether it holds the focus itself. */
interface FocusStatus {
    val isActive: Boolean
    val isFocused: Boolean
}
