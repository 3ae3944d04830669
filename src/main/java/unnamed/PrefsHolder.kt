package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The rating prompt's stored values (a preferences file of its own) and the events it reports.
 * A value stored under the key in another type reads as 0/false (hidden keys may share one key).
 */
class PrefsHolder private constructor() {
    private val prefs: SharedPreferences
        get() = AppContext.context.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE)

    fun getInt(key: String): Int = prefs.all[key] as? Int ?: 0

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String): Long = prefs.all[key] as? Long ?: 0L

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun isReviewDisabled(): Boolean = prefs.all[KEY_DISABLED] as? Boolean ?: false

    /** Called when the manager starts: the file is opened afresh on each use, so nothing is held to drop; stored values stay. */
    fun clear() {}

    fun logEvent(name: String, params: Map<String, String>) = DelegatingAdsFacade.INSTANCE.trackEvent(name, params)

    companion object {
        private const val KEY_DISABLED = "review_disabled"

        @JvmField
        val instance = PrefsHolder()
    }
}
