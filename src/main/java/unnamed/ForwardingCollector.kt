package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** Checks the current coroutine context before passing each value to [delegate]. */
internal class ForwardingCollector(private val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        currentCoroutineContext().ensureActive()
        return delegate.emit(value)
    }
}
