package unnamed

import kotlinx.coroutines.flow.Flow

interface CollectibleFlow<T> : Flow<T>
