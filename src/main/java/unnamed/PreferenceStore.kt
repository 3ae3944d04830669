package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide key/value settings kept in one SharedPreferences file. A value stored under the key in another type
 * reads as the default: the callers' keys are hidden strings, so different settings can share one key.
 */
object PreferenceStore {
    private var preferences: SharedPreferences? = null

    private val prefs: SharedPreferences
        get() = preferences!!

    fun initialize(context: Context) {
        if (preferences != null) return
        preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun init(context: Context) = initialize(context)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.all[key] as? Boolean ?: defaultValue

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = prefs.all[key] as? Int ?: defaultValue

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = prefs.all[key] as? Long ?: defaultValue

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun getString(key: String, defaultValue: String?): String? = prefs.all[key] as? String ?: defaultValue

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
}
