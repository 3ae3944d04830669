package unnamed

import java.util.concurrent.Executors

/** Runs background tasks one after another on a thread of their own. */
object SyncScheduler {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun schedule(task: () -> Unit) {
        executor.execute(task)
    }
}
