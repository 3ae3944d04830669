package unnamed

import kotlinx.coroutines.flow.Flow

/** kotlinx's CancellableFlow (internal there): a flow whose collector checks for cancellation on each value. */
internal interface CollectibleFlow<out T> : Flow<T>
