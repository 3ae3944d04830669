/*
 * Maps a stored failure to the exception callers should see; throwIfFailed throws that mapped
 * exception, or returns null when nothing was stored.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CopyableThrowable
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(ExperimentalCoroutinesApi::class)
internal class FailureHolder(
    val throwable: Throwable?
) {
    fun throwIfFailed(tail: (Throwable) -> Throwable): Unit? =
        exceptionOrNull(tail)?.let { throw it }

    fun exceptionOrNull(
        tailExceptionGetter: (Throwable) -> Throwable = ::FailureException
    ): Throwable? {
        // Copyable throwables are checked first, so one that is also a cancellation gets copied;
        // createCopy may return null, and then nothing is thrown.
        return when (val throwable = throwable) {
            null -> null
            is CopyableThrowable<*> -> throwable.createCopy()
            is CancellationException -> kotlinx.coroutines.CancellationException(throwable.message, throwable)
            else -> tailExceptionGetter(throwable)
        }
    }
}
