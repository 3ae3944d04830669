/*
 * Collects CacheTask objects in a concurrent queue and moves them, on an IO coroutine, into one
 * TaskCache per task key. A separate coroutine loop periodically trims and compacts every
 * TaskCache. Both coroutines share the HashMap cache and take the same Mutex before touching it. A
 * single lazily created instance is obtained through getInstance.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import android.content.Context

/**
 * Разгребает очередь задач [CacheTask] и периодически чистит их кэши.
 *
 * Первая очистка запускается сразу, следующая — через час, затем — каждые три часа.
 */
class PageCacheManager2 private constructor(context: Context) {

    /**
     * Set by enqueue before it launches a flush and cleared by that flush coroutine, so enqueue
     * launches a new flush only while none is marked pending.
     */
    @Volatile
    private var flushScheduled = false
    private var cleanupJob: Job? = null
    /**
     * False until the first cleanup pass has waited; it chooses the one-hour wait over the
     * three-hour one, and restartCleanup never resets it.
     */
    private var longRetention = false

    /**
     * Cleanup runs in scope and flushing runs in ioScope, each with its own Job.
     */
    private val scope = CoroutineScope(Interpolators2.getStandardInterpolator() + Job())
    private val ioScope = CoroutineScope(Interpolators2.getStandardInterpolator() + Job())
    private val mutex = Mutex()

    private val pendingQueue = java.util.concurrent.ConcurrentLinkedDeque<CacheTask>()
    /**
     * A plain HashMap, so every read and write of it happens while mutex is held.
     */
    private val cache = HashMap<Any, TaskCache>()

    /**
     * Starts the cleanup loop as soon as the instance is built, so the first pass runs without
     * waiting.
     */
    init {
        restartCleanup()
    }

    /**
     * Добавить [CacheTask] в очередь.
     */
    fun enqueue(task: CacheTask) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        pendingQueue.addLast(task)
        if (!flushScheduled) {
            flushScheduled = true
            flushQueue()
        }
    }

    /** Разгребает очередь задач [CacheTask]. */
    fun flushQueue() {
        ioScope.launch {
            mutex.lock()
            try {
                // The loop runs until the queue is empty, so tasks appended while it drains are
                // handled in the same pass.
                while (pendingQueue.isNotEmpty()) {
                    val task = pendingQueue.removeFirst()
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + task
                    )
                    // The first task for a key creates that key's TaskCache; later tasks with an
                    // equal key, for example two tasks whose key() returns the same value, go into
                    // the same TaskCache.
                    var taskCache = cache[task.key()]
                    if (taskCache == null) {
                        taskCache = task.createCache()
                        cache[task.key()] = taskCache
                    }
                    taskCache.add(task)
                }
            } catch (e: Exception) {
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    e
                )
            } finally {
                mutex.unlock()
            }
            flushScheduled = false
        }
    }

    /** Перезапустить regular cleanup. */
    fun restartCleanup() {
        // Cancels the previous loop before starting a new one.
        cleanupJob?.cancel()
        cleanupJob = scope.launch {
            val run = this
            if (!run.isActive) return@launch
            // The lock taken here and at the bottom of each pass is released in finally, so it is
            // held only while caches are trimmed and compacted, never during the delay.
            mutex.lock()
            while (true) {
                try {
                    Logger2.d(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + cache.size
                    )
                    for ((_, v) in cache) {
                        v.trim()
                        v.compact()
                    }
                } catch (e: Exception) {
                    Logger2.e(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        e
                    )
                } finally {
                    mutex.unlock()
                }
                // With the delays below, the second pass runs one hour after the first and each
                // later pass three hours after the one before.
                if (longRetention) {
                    // 3 часа
                    delay(10_800_000L)
                } else {
                    // 1 час
                    delay(3_600_000L)
                }
                longRetention = true
                // Cancellation also surfaces from delay as a CancellationException; this check
                // stops the loop before it locks again.
                if (!run.isActive) break
                mutex.lock()
            }
        }
    }

    companion object {

        private val LOG_TAG = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        /**
         * Read and written only inside the synchronized getInstance.
         */
        private var instance: PageCacheManager2? = null

        /** Получить экземпляр [PageCacheManager2]. */
        @JvmStatic
        @Synchronized
        fun getInstance(): PageCacheManager2 = instance ?: PageCacheManager2(AppContext.context).also { instance = it }
    }
}
