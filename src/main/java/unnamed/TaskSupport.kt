package unnamed

/** ktor's write-channel check before a write: a channel closed with a cause throws that cause. */
object TaskSupport {
    @JvmStatic
    fun prepare(task: TaskResult) {
        task.error?.let { throw it }
    }
}
