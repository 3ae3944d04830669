/*
 * Keeps one process-wide SharedPreferences handle and writes and reads single string and long
 * entries through it. Callers must call initialize before any other method, because every accessor
 * goes through prefs.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

internal class MetricsRegistry {
    @JvmField
    var sharedPreferences: SharedPreferences? = null

    /**
     * Throws NullPointerException until initialize has set the handle.
     */
    val prefs get() = sharedPreferences!!

    fun initialize(context: Context) {
        // Later calls keep the first handle, whatever context they pass.
        if (sharedPreferences != null) return
        sharedPreferences = context.getSharedPreferences(
            context.packageName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            Context.MODE_PRIVATE
        )
    }

    fun saveValue(s: String) {
        // apply() queues the write asynchronously and never reports failure.
        prefs.edit().putString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), s).apply()
    }

    fun saveName(s: String) {
        prefs.edit().putString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), s).apply()
    }

    fun saveCount(l: Long) {
        prefs.edit().putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), l).apply()
    }
    fun saveLong(l: Long) {
        prefs.edit().putLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), l).apply()
    }

    /**
     * Returns 0 when no value is stored.
     */
    fun readLong(): Long = prefs.getLong(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0L)

    companion object {
        // Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
        private val lazyInstance = lazy { MetricsRegistry() }
        fun getInstance(): MetricsRegistry = lazyInstance.value
    }
}
