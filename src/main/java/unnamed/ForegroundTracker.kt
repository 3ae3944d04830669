package unnamed

/** Whether the main screen is in the foreground. */
object ForegroundTracker {
    @Volatile
    private var foreground = false

    fun setForeground(value: Boolean) {
        foreground = value
    }

    fun isForeground(): Boolean = foreground
}
