/*
 * Coroutines treat this fixed-message exception as normal cancellation, not failure.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

internal class ScopeLeftException : CancellationException("The coroutine scope left the composition")
