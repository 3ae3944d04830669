/*
 * Collecting subscribes to upstream through a NonUnitCollector wrapping the caller's collector.
 * That wrapper drops values equal to Unit, so null and all other values reach downstream in their
 * original order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes every upstream value on except Unit.
class NonUnitFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(NonUnitCollector(collector))
    }

    class NonUnitCollector(
        private val downstream: FlowCollector<Any?>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value != Unit) {
                downstream.emit(value)
            }
        }
    }
}
