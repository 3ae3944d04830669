package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * The iterator of CoroutineSequences (the stdlib's SequenceBuilderIterator is private): the block runs as a coroutine
 * with this iterator as receiver and completion; each [yield] hands one value to [next] and suspends the block until
 * the value is taken; the block's end ends the iteration.
 */
class CoroutineIterator<T> : Iterator<T>, Continuation<Unit> {
    private var state = NOT_READY
    private var nextValue: T? = null

    /** Resumes the block up to its next yield or its end. */
    var nextStep: Continuation<Unit>? = null

    suspend fun yield(value: T) {
        nextValue = value
        state = READY
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            nextStep = continuation
            COROUTINE_SUSPENDED
        }
    }

    override fun hasNext(): Boolean {
        while (state == NOT_READY) {
            val step = nextStep ?: throw IllegalStateException("No step to resume")
            nextStep = null
            step.resume(Unit)
        }
        return state == READY
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        state = NOT_READY
        val value = nextValue
        nextValue = null
        return value as T
    }

    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        state = DONE
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    private companion object {
        const val NOT_READY = 0
        const val READY = 1
        const val DONE = 2
    }
}
