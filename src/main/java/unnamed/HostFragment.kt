package unnamed

/** A fragment that hosts the Today tab with its menu icon shown, and answers that icon. */
interface HostFragment {
    fun handleIconClick()
}
