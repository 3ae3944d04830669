package unnamed

// Whether the splash has asked for the notification permission during this run.
object PromptFlags {
    private var requested = false

    fun isRequested(): Boolean = requested

    fun setRequested(value: Boolean) {
        requested = value
    }
}
