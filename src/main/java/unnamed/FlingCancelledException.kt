package unnamed

import java.util.concurrent.CancellationException

/**
 * An [java.util.concurrent.CancellationException] which gets thrown when the fling animation
 * is cancelled.
 */
class FlingCancelledException :
    CancellationException("The fling animation was cancelled") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = StackTraceHelper.trimmedStackTrace()
        return this
    }
}
