package unnamed

/** Analytics of the home screen's search bar: each click. */
object SearchBarEvents {
    @JvmStatic
    fun onClick() {
        DailyLimiter.logEvent("search_bar_click", "", "")
    }
}
