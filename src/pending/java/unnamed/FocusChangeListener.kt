package unnamed

interface FocusChangeListener : BaseNode {
    fun onFocusStateChanged(focusState: FocusStatus)
}
