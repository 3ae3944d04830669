package unnamed

/** The rows of the last search AppSearchProvider answered. */
object SearchResultCache {
    @Volatile
    var last: List<Any> = emptyList()
        private set

    fun update(rows: List<Any>) {
        last = rows
    }
}
