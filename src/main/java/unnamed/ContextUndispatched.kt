/*
 * Runs a suspend block in a given coroutine context without dispatching it. The context's
 * thread-context elements are installed on the current thread, and the block starts directly with
 * a continuation that reports that context. The elements are then restored in reverse order. The
 * collector wrapper sends each emit through this path, except a SendingCollector, which is
 * returned unchanged.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * kotlinx's withContextUndispatched (internal there): runs [block] with [value] in [newContext] in the calling
 * thread, with the context's thread-context elements set for the block and restored after it.
 */
internal suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    val states = newContext.fold(ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()) { acc, element ->
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val threadElement = element as ThreadContextElement<Any?>
            // updateThreadContext returns the thread's previous state, which is stored next to its
            // element so that it can be restored later.
            acc.add(threadElement to threadElement.updateThreadContext(newContext))
        }
        acc
    }
    try {
        // If the block suspends, this returns COROUTINE_SUSPENDED and the caller suspends. The
        // finally block still runs at that point, so the thread state is restored as soon as
        // control returns here.
        block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(uCont, newContext))
    } finally {
        // Restored in reverse, so the last element installed is the first one undone.
        for ((element, state) in states.asReversed()) {
            element.restoreThreadContext(newContext, state)
        }
    }
}

/** kotlinx's withUndispatchedContextCollector: a collector that emits each value back in [emitContext]. */
@OptIn(InternalCoroutinesApi::class)
internal fun <T> FlowCollector<T>.withUndispatchedContextCollector(emitContext: CoroutineContext): FlowCollector<T> =
    when (this) {
        is SendingCollector<*> -> this
        else -> UndispatchedContextCollector(this, emitContext)
    }

private class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext
) : FlowCollector<T> {
    /**
     * The lambda is created once per collector, so each emit reuses it and no new lambda is
     * allocated.
     */
    private val emitRef: suspend (T) -> Unit = { downstream.emit(it) }

    override suspend fun emit(value: T) = withContextUndispatched(emitContext, value, emitRef)
}

/** The caller's continuation seen in [context]. */
private class ContextContinuation<T>(
    private val uCont: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T> {
    override fun resumeWith(result: Result<T>) = uCont.resumeWith(result)
}
