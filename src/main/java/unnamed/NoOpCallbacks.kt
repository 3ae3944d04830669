package unnamed

object NoOpCallbacks {
    private val DEFAULT_CALLBACK: (Float) -> Unit = { _ -> }

    /**
     * Returns the shared callback that does nothing.
     */
    fun getDefaultCallback(): (Float) -> Unit {
        return DEFAULT_CALLBACK
    }
}
