package unnamed

/**
 * Marks that the app sent the user to the system's notification settings, so that the resume on the way
 * back doesn't prompt again.
 */
object RequestGate {
    @Volatile
    private var pending = false

    fun mark() {
        pending = true
    }

    fun isPending(): Boolean = pending

    fun clear() {
        pending = false
    }

    fun reset() {
        pending = false
    }
}
