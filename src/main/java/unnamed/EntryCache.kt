package unnamed

/** The paged placements' loaders (PageLoader) by placement: those running, and the last one that loaded for each. */
object EntryCache {
    private val running = HashMap<String, PageLoader>()
    private val loaded = HashMap<String, PageLoader>()

    @Synchronized
    fun onLoaderStarted(loader: PageLoader) {
        running[loader.config.title] = loader
    }

    @Synchronized
    fun onLoaderSucceeded(loader: PageLoader) {
        running.remove(loader.config.title, loader)
        loaded[loader.config.title] = loader
    }

    @Synchronized
    fun onLoaderFailed(loader: PageLoader) {
        running.remove(loader.config.title, loader)
    }

    /** The loader still running for the placement. */
    @Synchronized
    fun getExisting(key: String): PageLoader? = running[key]

    /** The last loader that loaded for the placement. */
    @Synchronized
    fun peek(key: String): PageLoader? = loaded[key]

    fun contains(key: String): Boolean = peek(key) != null
}
