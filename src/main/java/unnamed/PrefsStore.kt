package unnamed

/**
 * Tunable values the screens read (page links, gaps and intervals), kept in PreferenceStore under their
 * keys; each falls back to its default until a value is stored.
 */
object PrefsStore {
    private const val KEY_GAME_CENTER_PAGE = "game_center_page"
    private const val KEY_COUPONS_PAGE = "coupons_page"
    private const val KEY_LAUNCH_TIME = "launcher_tips_gap"
    private const val KEY_REFRESH_TIME = "refresh_time"
    private const val KEY_TIMEOUT_SECONDS = "splash_ad_interval"
    private const val KEY_SAVED_TIME = "saved_time"

    fun getLong(key: String, defaultValue: Long): Long = PreferenceStore.getLong(key, defaultValue)

    fun gameCenterPage(): String = PreferenceStore.getString(KEY_GAME_CENTER_PAGE, "") ?: ""

    fun couponsPage(): String = PreferenceStore.getString(KEY_COUPONS_PAGE, "") ?: ""

    /** Seconds the launcher tip window stays before it closes itself. */
    fun getLaunchTime(): Long = getLong(KEY_LAUNCH_TIME, 5L)

    /** A gap of zero or less means the window does not close by itself. */
    fun isExpired(seconds: Long): Boolean = seconds <= 0

    /** Milliseconds between refreshes of a screen's content. */
    fun getRefreshTime(): Long = getLong(KEY_REFRESH_TIME, 30_000L)

    /** Least seconds between two splash ads. */
    fun getTimeoutSeconds(): Long = getLong(KEY_TIMEOUT_SECONDS, 30L)

    /** A negative interval turns the splash ad off. */
    fun isLimitReached(seconds: Long): Boolean = seconds < 0

    fun getSavedTime(): Long = getLong(KEY_SAVED_TIME, 0L)
}
