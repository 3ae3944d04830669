package unnamed

import kotlin.coroutines.coroutineContext
import unnamed.AnyFlowCollector as Emitter

/**
 * Invokes [action] with this collector and [cause]. If the action throws, [cause] is attached
 * to the thrown exception as suppressed before it is rethrown.
 */
suspend fun Emitter.invokeSuspendCatch(action: CompletionAction, cause: Throwable?) {
    try {
        action.invoke(this, cause)
    } catch (e: Throwable) {
        if (cause != null && cause !== e) {
            e.addSuppressed(cause)
        }
        throw e
    }
}

/**
 * Throws the [failure][ThrowingFlow.cause] when this collector is a [ThrowingFlow].
 */
fun Emitter.rethrowFailure() {
    if (this is ThrowingFlow) throw cause
}

/**
 * Collects [upstream] and then runs [action] with a null cause. If collection fails,
 * [action] runs with the failure and the failure is rethrown.
 */
fun CatchFlow(upstream: FlowSource, action: CompletionAction): FlowSource {
    return object : FlowSource {
        override suspend fun collect(collector: Emitter) {
            try {
                upstream.collect(collector)
            } catch (e: Throwable) {
                ThrowingFlow(e).invokeSuspendCatch(action, e)
                throw e
            }
            val safeCollector = SafeFlowCollector(collector, coroutineContext)
            try {
                action.invoke(safeCollector, null)
            } finally {
                safeCollector.releaseIntercepted()
            }
        }
    }
}

/**
 * Runs [action] on a safe collector before collecting [upstream] into the original collector.
 */
fun FinallyFlow(upstream: FlowSource, action: suspend Emitter.() -> Unit): FlowSource {
    return object : FlowSource {
        override suspend fun collect(collector: Emitter) {
            val safeCollector = SafeFlowCollector(collector, coroutineContext)
            try {
                safeCollector.action()
            } finally {
                safeCollector.releaseIntercepted()
            }
            upstream.collect(collector)
        }
    }
}
