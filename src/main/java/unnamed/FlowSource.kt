package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/** A flow of any values (kotlinx's Flow), as FlowCatchKt names it. */
typealias FlowSource = Flow<Any?>

/** A collector of any values (kotlinx's FlowCollector); FlowCatchKt imports it as its Emitter. */
typealias AnyFlowCollector = FlowCollector<Any?>

/** An onCompletion action: runs on the collector with the failure, or null when the flow completed. */
typealias CompletionAction = suspend FlowCollector<Any?>.(Throwable?) -> Unit

/**
 * kotlinx's SafeCollector (internal there): hands each value on to [collector], but only from the coroutine that
 * collects in [collectContext] and while it is active.
 */
class SafeFlowCollector(private val collector: FlowCollector<Any?>, private val collectContext: CoroutineContext) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val emitContext = currentCoroutineContext()
        emitContext.ensureActive()
        check(emitContext[Job] === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine is detected"
        }
        collector.emit(value)
    }

    /** Nothing is held between emissions, so there is nothing to release. */
    fun releaseIntercepted() {
    }
}
