package unnamed

/**
 * Armed when a screen has just run its load-time prompts (the interstitial, the notification settings), so
 * that the resume which follows doesn't stack the launcher prompt on them; that resume clears it.
 */
object RequestGate {
    @Volatile
    private var pending = false

    fun reset() {
        pending = true
    }

    fun isPending(): Boolean = pending

    fun clear() {
        pending = false
    }
}
