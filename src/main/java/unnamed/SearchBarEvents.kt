package unnamed

/** Analytics of the home screen's search bar (SearchBarLayout): a click. Its event name is not in the tree, so
 *  nothing is sent. */
object SearchBarEvents {
    @JvmStatic
    fun onClick() {
    }
}
