package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.take

/** The synced notice items the notice banner shows; empty until a sync fills it. */
object SyncManager {
    private val records = MutableStateFlow<List<ListItem>>(emptyList())

    @JvmStatic
    fun getInstance(): SyncManager = this

    // live: keep following the items as they change; else only the current list
    fun observeSyncing(live: Boolean): Flow<List<ListItem>> = if (live) records else records.take(1)

    // The news notices the sync hands on, one request each, for the swipe banner (SwipeBannerController)
    private val requests = MutableSharedFlow<NotificationRequest>(replay = 1, extraBufferCapacity = 16)

    fun observeState(): Flow<NotificationRequest> = requests

    // What the content SDK's sync calls with each notice (nothing here syncs: no server answers)
    fun publish(request: NotificationRequest) {
        requests.tryEmit(request)
    }

    // The sync's settings for the notice; no server sets them here: 0 shows the banner only (1 also notifies
    // while the screen is not resumed, 2 always), 0 ms keeps the banner until it is swiped or opened, and
    // channel importance 0 is the default one (1 high)
    var batchSize: Int = 0
    var timeoutMs: Long = 0L
    private var retryCount: Int = 0

    fun getRetryCount(): Int = retryCount

    // A shown notice joins the items the notice banner lists; an opened one leaves them
    fun pushRecord(payload: EventPayload) {
        val item = payload.payload
        records.update { list -> if (list.any { it.getUrl() == item.getUrl() }) list else list + item }
    }

    fun removeRecord(payload: EventPayload) {
        records.update { list -> list.filter { it.getUrl() != payload.getUrl() } }
    }
}
