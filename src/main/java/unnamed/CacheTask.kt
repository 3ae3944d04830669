package unnamed

/** A task PageCacheManager2 queues: tasks with the same key share one cache, which the first of them creates. */
interface CacheTask {
    fun key(): Any

    fun createCache(): TaskCache
}

/** The cache of one key's tasks: it takes each task, and is trimmed and compacted by the regular cleanup. */
interface TaskCache {
    fun add(task: CacheTask)

    fun trim()

    fun compact()
}
