/*
 * Runs a suspending transform on each upstream value and keeps only the transform for the newest
 * value alive. When a value arrives, the running transform is cancelled and awaited before the
 * next one starts. All transforms are children of one coroutineScope per collection, so collection
 * ends only after the last transform finishes. create rebuilds the flow with new context, capacity
 * or overflow settings, keeping the transform and upstream.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

@OptIn(InternalCoroutinesApi::class)
internal class TransformingChannelFlow<T : Any, R : Any>(
    val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    upstream: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : ScopedChannelFlow<T, R>(upstream, context, capacity, onBufferOverflow) {

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<R> = TransformingChannelFlow(transform, upstream, context, capacity, onBufferOverflow)

    override suspend fun collectInternal(collector: FlowCollector<R>) = coroutineScope {
        // Shared across emit calls, this holds the job of the transform for the most recent value
        // and is null before the first value.
        val latest = Ref.ObjectRef<Job?>()
        upstream.collect(
            LatestCollector(latest, this, collector)
        )
    }

    private inner class LatestCollector(
        val latest: Ref.ObjectRef<Job?>,
        val scope: CoroutineScope,
        val collector: FlowCollector<R>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Cancel the transform still running for the previous value and wait for it to finish
            latest.element?.apply {
                cancel(ChildCancelledException())
                join()
            }
            // UNDISPATCHED runs the transform at once in the emitting coroutine until its first
            // suspension.
            latest.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                transform.invoke(collector, value)
            }
        }
    }
}
