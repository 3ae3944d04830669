package unnamed

/** A search the launcher's search box asks (AppSearchProvider, RecentsProvider): the results reach the callback. */
interface SearchSource {
    fun search(query: String, callback: ResultCallback<Any>)

    /** Stops the running search; with [interruptIfRunning], results not yet delivered are dropped. */
    fun cancel(interruptIfRunning: Boolean)
}
