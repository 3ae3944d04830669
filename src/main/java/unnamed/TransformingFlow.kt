package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow that passes the values of [delegate] to the collector through [ForwardingCollector]. */
internal class TransformingFlow(private val delegate: Flow<Any?>) : CollectibleFlow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        delegate.collect(ForwardingCollector(collector))
    }
}
