/*
 * One lazily created instance wraps a private preferences file named after the package plus
 * decoded text. init must come before every read or write, since sharedPreferences throws while
 * unset, and repeat calls keep the first file. The stored int reads as 0 until written, and writes
 * are applied asynchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferencesHolder {

    companion object {
        val instance: PreferencesHolder by lazy {
            PreferencesHolder()
        }
    }


    private var preferences: SharedPreferences? = null

    val sharedPreferences: SharedPreferences
        get() = preferences!!

    fun init(context: Context) {
        if (preferences != null) return
        preferences = context.getSharedPreferences(
            context.packageName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), Context.MODE_PRIVATE
        )
    }

    fun readStoredInt(): Int {
        return sharedPreferences.getInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0)
    }

    fun writeStoredInt(value: Int) {
        sharedPreferences.edit().putInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), value).apply()
    }
}
