package unnamed

/** Hands each shown overlay to its network's tracker. */
object OverlayTracker {
    fun track(overlay: BaseOverlay) {
        AdAdapterFactoryProvider.tracker().handleResponse(overlay)
    }
}
