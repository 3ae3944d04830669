package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the declared work ([doWork]) until it has completed once; other callers can await that completion.
 *
 * Contract
 * - [runOnce] returns at once when the work has already completed. Otherwise it runs [doWork] and then
 *   completes [signal]. A failure is rethrown and leaves the work to be tried again by a later call.
 * - [awaitSignal] suspends until the work has completed.
 *
 * Thread-safety
 * - Uses a [Mutex] to serialize the work function. Completion is signalled by [signal].
 */
abstract class SerializedWorker {
    private val mutex: Mutex = Mutex()
    private val signal: CompletableDeferred<Unit> = CompletableDeferred()

    /**
     * Suspends until a [runOnce] call has completed the work.
     */
    suspend fun awaitSignal() {
        signal.await()
    }

    /**
     * Performs the actual work.
     *
     * Implementations should throw on error; the exception propagates to the caller of [runOnce].
     */
    abstract suspend fun doWork()

    /**
     * Entry point that runs the work unless it has already completed.
     *
     * Notes
     * - Completion is only emitted after [doWork] returned normally.
     */
    suspend fun runOnce() {
        if (signal.isCompleted) return

        mutex.withLock {
            if (signal.isCompleted) return

            doWork()
            signal.complete(Unit)
        }
    }
}
