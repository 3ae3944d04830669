package unnamed

/** The overlays of each ad unit: those loading and those loaded and not shown yet. */
object TaskRegistry {
    private val slots = HashMap<String, Slot>()

    @JvmStatic
    @Synchronized
    fun forId(id: String): Slot = slots.getOrPut(id) { Slot() }

    class Slot {
        private val loading = ArrayList<BaseOverlay>()
        private val loaded = ArrayList<BaseOverlay>()

        /** A load started. */
        @Synchronized
        fun add(overlay: BaseOverlay) {
            loading.add(overlay)
        }

        /** The load failed. */
        @Synchronized
        fun remove(overlay: BaseOverlay) {
            loading.remove(overlay)
        }

        /** The load finished: the overlay waits to be shown. */
        @Synchronized
        fun unregister(overlay: BaseOverlay) {
            loading.remove(overlay)
            loaded.add(overlay)
        }

        /** A loaded overlay not put on screen, shown or destroyed yet. */
        @Synchronized
        fun getCachedAdapter(): BaseOverlay? {
            loaded.removeAll { it.started.get() || it.isShown || it.isDestroyed || !it.isAvailable }
            return loaded.firstOrNull()
        }

        @Synchronized
        fun getLoading(): BaseOverlay? = loading.firstOrNull()

        fun isAvailable(): Boolean = getCachedAdapter() != null

        fun isLoading(): Boolean = getLoading() != null
    }
}
