package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The load states of a paged placement's sources, for PageLoader. events holds (state, source): READY with the
 * best-priced source once one has loaded, else the first source not failed; the bare FAILED once all failed.
 * count is the number of sources not answered yet.
 */
class SyncStatus {
    enum class StatusCode { IDLE, LOADING, READY, FAILED }

    class StatusEvent(val params: ConfigStore.Section) {
        var code = StatusCode.IDLE
        var overlay: BaseOverlay? = null
    }

    private var entries: List<StatusEvent> = emptyList()
    val events = MutableStateFlow<Any?>(null)
    val count = MutableStateFlow(0)

    @Synchronized
    fun setItems(items: List<ConfigStore.Section>) {
        entries = items.map { StatusEvent(it) }
        refresh()
    }

    @Synchronized
    fun updateStatus(id: String, code: StatusCode, overlay: BaseOverlay? = null) {
        entries.filter { it.params.title == id }.forEach { it.code = code; it.overlay = overlay }
        refresh()
    }

    /** The sources that loaded. */
    @get:Synchronized
    val pendingItems: List<StatusEvent> get() = entries.filter { it.code == StatusCode.READY }

    private fun refresh() {
        val best = entries.filter { it.code == StatusCode.READY }.maxByOrNull { it.overlay?.duration ?: 0.0 }
        val shown = best ?: entries.firstOrNull { it.code != StatusCode.FAILED }
        events.value = if (shown != null) shown.code to shown else StatusCode.FAILED
        count.value = entries.count { it.code == StatusCode.IDLE || it.code == StatusCode.LOADING }
    }
}
