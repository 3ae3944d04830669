package unnamed

/** The placements' load tasks: those running, and the last one that loaded for each key. */
object SyncTracker {
    private val running = HashMap<String, SyncTaskRunner>()
    private val loaded = HashMap<String, SyncTaskRunner>()

    @Synchronized
    fun register(task: SyncTaskRunner) {
        running[task.url] = task
    }

    @Synchronized
    fun markCompleted(task: SyncTaskRunner) {
        running.remove(task.url, task)
        loaded[task.url] = task
    }

    @Synchronized
    fun markFailed(task: SyncTaskRunner) {
        running.remove(task.url, task)
    }

    @Synchronized
    fun getRunningTask(key: String): SyncTaskRunner? = running[key]

    fun findTask(key: String): SyncTaskRunner? = getRunningTask(key)

    @Synchronized
    fun getLoadedTask(key: String): SyncTaskRunner? = loaded[key]

    fun isRunning(key: String): Boolean = getRunningTask(key) != null

    /** Whether the key has a loaded ad that is not shown yet. */
    fun isActive(key: String): Boolean =
        getLoadedTask(key)?.paramsValue?.items?.any { TaskRegistry.forId(it.id).getCachedAdapter() != null } == true
}
