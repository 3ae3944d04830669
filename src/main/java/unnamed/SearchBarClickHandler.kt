package unnamed

/** What follows a click on the home screen's search bar (SearchBarLayout), after the search screen is started;
 *  the tree shows nothing more, so it does nothing. */
object SearchBarClickHandler {
    fun handle() {
    }
}
