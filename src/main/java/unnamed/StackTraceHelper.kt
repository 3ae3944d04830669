package unnamed

/** The stack trace of control-flow exceptions (a cancelled fling): none is recorded. */
internal object StackTraceHelper {
    fun trimmedStackTrace(): Array<StackTraceElement> = emptyArray()
}
