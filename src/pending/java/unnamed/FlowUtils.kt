/*
 * Builds cold Flows whose producer runs inside its own child CoroutineScope. The collect method of
 * a flow from createFlow passes the block to collectInScope, which starts a CollectScopeCoroutine
 * undispatched on the caller's context.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object FlowUtils {
    // Runs the block in its own child scope, started undispatched in the caller's frame
    @JvmStatic
    suspend fun collectInScope(block: suspend CoroutineScope.() -> Unit): Unit =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val coroutine = CollectScopeCoroutine(continuation.context, continuation)
            coroutine.startUndispatched(coroutine, block)
        }

    @JvmStatic
    fun <T> createFlow(block: suspend CoroutineScope.(collector: FlowCollector<T>) -> Unit): Flow<T> = object : Flow<T> {
        // Each collect call runs the block afresh with that collector, so every collector gets its
        // own run.
        override suspend fun collect(collector: FlowCollector<T>) {
            collectInScope {
                block(this, collector)
            }
        }
    }


}
