package unnamed

/** After a click on the home screen's search bar: the first click ever is reported once. */
object SearchBarClickHandler {
    fun handle() {
        DailyLimiter.logEventOnce("search_bar_first_click", "", "")
    }
}
