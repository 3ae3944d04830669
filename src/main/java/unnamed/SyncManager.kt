package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take

/** The synced notice items the notice banner shows; empty until a sync fills it. */
object SyncManager {
    private val records = MutableStateFlow<List<ListItem>>(emptyList())

    @JvmStatic
    fun getInstance(): SyncManager = this

    // live: keep following the items as they change; else only the current list
    fun observeSyncing(live: Boolean): Flow<List<ListItem>> = if (live) records else records.take(1)
}
