package unnamed

/** Which page the app shows (LogWriter's action): each started page is kept with its start time and logged. */
object PageTracker {
    var currentPage: String? = null
        private set
    var startedAt: Long = 0L
        private set

    fun startTracking(page: String?) {
        currentPage = page
        startedAt = System.currentTimeMillis()
        Logger2.d("PageTracker", "page $page")
    }
}
