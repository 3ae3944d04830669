package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

internal abstract class ScopedChannelFlow<T>(
    @JvmField val upstream: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: Emitter<T>) {
        // With capacity -3 the upstream may be collected directly, without a channel
        if (capacity == -3) {

            val collectContext = coroutineContext

            val newDispatcher = collectContext.foldContexts(
                context
            )

            if (newDispatcher == collectContext) {

                return collectInternal(collector)
            }

            if (newDispatcher[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {

                return collectWithContext(
                    collector,
                    newDispatcher
                )
            }
        }

        super.collect(collector)
    }

    protected abstract suspend fun collectInternal(collector: Emitter<T>)

    override suspend fun collectTo(scope: ChannelProvider<T>) =
        collectInternal(DiscardingCollector(scope))

    suspend fun collectWithContext(
        collector: Emitter<T>,
        newContext: CoroutineContext
    ) = withContextUndispatched(
        newContext,
        collector.withUndispatchedContextCollector(coroutineContext),
        block = { collectInternal(it) }
    )

    override fun toString(): String = "$upstream -> ${super.toString()}"
}
