package unnamed

/**
 * Whether the main screen skips sending the user to the notification settings: prepared when the screen is
 * set up (skipped while notifications are on), cleared once the prompt has had its turn.
 */
object PermissionPromptState {
    @Volatile
    private var suppressed = false

    fun prepare() {
        suppressed = UiHelpersKt.areNotificationsEnabled(AppContext.getAppContext())
    }

    fun isSuppressed(): Boolean = suppressed

    fun setSuppressed(value: Boolean) {
        suppressed = value
    }
}
