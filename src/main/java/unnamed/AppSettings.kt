package unnamed

/** The user's app settings kept in PreferenceStore. */
class AppSettings private constructor() {
    fun getSettings(): AppSettings = this

    /** Whether the ongoing notification runs as a foreground service (on unless turned off). */
    fun isForeground(): Boolean = PreferenceStore.getBoolean(KEY_FOREGROUND, true)

    companion object {
        private const val KEY_FOREGROUND = "foreground_notification"

        @JvmStatic
        val instance = AppSettings()
    }
}
