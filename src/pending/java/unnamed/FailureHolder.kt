package unnamed

import java.util.concurrent.CancellationException

internal class FailureHolder(
    val throwable: Throwable?
) {
    fun throwIfFailed(tail: (Throwable) -> Throwable): Unit? =
        exceptionOrNull(tail)?.let { throw it }

    fun exceptionOrNull(
        tailExceptionGetter: (Throwable) -> Throwable = ::FailureException
    ): Throwable? {
        return when (val throwable = throwable) {
            null -> null
            is WrappedException -> throwable.unwrap()
            is CancellationException -> CancellationExceptions.create(throwable.message, throwable)
            else -> tailExceptionGetter(throwable)
        }
    }
}
