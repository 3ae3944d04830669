package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

/**
 * A collector's slot in a shared flow (kotlinx's AbstractSharedFlowSlot): taken for an owner, and freed again
 * answering the waiters to resume. (SuspendedResult, the name SuspendSemaphore gives it, is the tree's
 * COROUTINE_SUSPENDED holder.)
 */
abstract class FlowSlotBase<F> {
    abstract fun tryAcquire(param: F): Boolean

    abstract fun releaseAll(param: F): Array<Continuation<Unit>>?
}

/** No waiters to resume. */
internal val emptyContinuations: Array<Continuation<Unit>>? = emptyArray()

/** The marks a slot's state holds besides a parked waiter: none pending, or a release already asked for. */
object StateFactory {
    private val EMPTY = Symbol2("EMPTY")
    private val RELEASED = Symbol2("RELEASED")

    fun empty(): Any = EMPTY

    fun released(): Any = RELEASED

    private class Symbol2(val name: String) {
        override fun toString() = name
    }
}

internal fun <T> AtomicReference<T>.getValue(): T = get()

internal fun <T> AtomicReference<T>.setValue(value: T) = set(value)
