package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** One load's callback, handing its result on to every listener attached to that load. */
class AdEventDispatcher : AdCallback {
    private val listeners = CopyOnWriteArrayList<AdCallback>()

    fun addListener(listener: AdCallback) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: AdCallback?): Boolean = listeners.remove(listener)

    override fun onLoaded(overlay: BaseOverlay) {
        for (listener in listeners) listener.onLoaded(overlay)
    }

    override fun onFailed(overlay: BaseOverlay?, error: TextPair) {
        for (listener in listeners) listener.onFailed(overlay, error)
    }
}
