package unnamed

import kotlinx.coroutines.CancellationException

/** kotlinx's ChildCancelledException (internal there): cancels the transform left running for a superseded value. */
internal class ChildCancelledException : CancellationException("Child of the scoped flow was cancelled") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
