/*
 * Base for channel-backed flows that turn an upstream flow into values of T, where subclasses
 * supply collectInternal and the base decides where it runs. When capacity is -3 and this flow's
 * context changes nothing, collectInternal runs directly in the caller. When only non-interceptor
 * elements differ, it runs undispatched in the merged context. Otherwise ChannelFlow's own collect
 * takes over and reaches collectInternal through collectTo, whose SendingCollector sends each
 * value into the producer channel.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.newCoroutineContext

@OptIn(InternalCoroutinesApi::class)
internal abstract class ScopedChannelFlow<S, T>(
    @JvmField val upstream: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        // With capacity -3 the upstream may be collected directly, without a channel
        if (capacity == -3) {

            val collectContext = coroutineContext

            // Merges this flow's context into the collector's, so the result equals collectContext
            // when the flow adds or changes nothing.
            val newDispatcher = collectContext.newCoroutineContext(
                context
            )

            if (newDispatcher == collectContext) {

                return collectInternal(collector)
            }

            // The same interceptor means no dispatcher switch is needed, so only the other context
            // elements change and the upstream can be collected undispatched in the merged
            // context.
            if (newDispatcher[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {

                return collectWithContext(
                    collector,
                    newDispatcher
                )
            }
        }

        super.collect(collector)
    }

    protected abstract suspend fun collectInternal(collector: FlowCollector<T>)

    override suspend fun collectTo(scope: ProducerScope<T>) =
        collectInternal(SendingCollector(scope))

    /**
     * coroutineContext is read here, before the switch, so the collector is wrapped with the
     * caller's context while block runs in newContext.
     */
    suspend fun collectWithContext(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) = withContextUndispatched(
        newContext,
        collector.withUndispatchedContextCollector(coroutineContext),
        block = { collectInternal(it) }
    )

    override fun toString(): String = "$upstream -> ${super.toString()}"
}
