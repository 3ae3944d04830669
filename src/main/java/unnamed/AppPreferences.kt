package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The launcher's preferences (one per app): the set of launcher components it keeps (LauncherSetupHelper). */
class AppPreferences private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_launcher", Context.MODE_PRIVATE)

    private val components = StringSetPreference(prefs, "components")

    fun componentSet(): StringSetPreference = components

    class StringSetPreference(private val prefs: SharedPreferences, private val key: String) {
        fun get(): Set<String> = prefs.getStringSet(key, null)?.toSet() ?: emptySet()

        @Synchronized
        fun update(transform: (Set<String>) -> Set<String>) {
            prefs.edit().putStringSet(key, HashSet(transform(get()))).apply()
        }
    }

    companion object {
        @Volatile
        private var instance: AppPreferences? = null

        @JvmStatic
        fun getInstance(context: Context): AppPreferences =
            instance ?: synchronized(this) {
                instance ?: AppPreferences(context.applicationContext).also { instance = it }
            }
    }
}
