/*
 * Ends a state-flow collection by throwing CancellationException when a value is a pair whose
 * first item is LOADED, or is the bare FAILED state; any other value, including null, passes
 * through.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ResultList.LoadState
import java.util.concurrent.CancellationException

// Ends the collection once an overlay has loaded or the loads have failed.
object StopSignalCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Pair<*, *> -> {
                if (value.first as LoadState? == LoadState.LOADED) {
                    throw CancellationException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }
            }
            is LoadState -> {
                if (value == LoadState.FAILED)
                    throw CancellationException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            }
        }
    }
}
