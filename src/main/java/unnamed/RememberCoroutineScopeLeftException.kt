/*
 * Cancellation exception with a fixed message, for a rememberCoroutineScope whose composition has
 * been left.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

private class RememberCoroutineScopeLeftException : CancellationException(
    "rememberCoroutineScope left the composition"
)
