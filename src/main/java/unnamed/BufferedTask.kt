package unnamed

/** A write channel that says itself when its buffer must be drained (ktor's auto-flushing ByteChannel). */
interface BufferedTask : TaskResult {
    fun needsDrain(): Boolean
}
