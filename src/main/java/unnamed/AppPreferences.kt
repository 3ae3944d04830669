package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The launcher's preferences (one per app): the set of launcher components it keeps (LauncherSetupHelper). */
class AppPreferences private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_launcher", Context.MODE_PRIVATE)

    private val components = StringSetPreference(prefs, "components")

    fun componentSet(): StringSetPreference = components

    private val fuzzySearch = BooleanPreference(prefs, "fuzzy_search", false)

    /** Whether the app search ranks titles by fuzzy likeness rather than by word starts (AppSearchProvider). */
    fun fuzzySearchEnabled(): BooleanPreference = fuzzySearch

    class BooleanPreference(private val prefs: SharedPreferences, private val key: String, private val default: Boolean) {
        fun get(): Boolean = prefs.getBoolean(key, default)

        /** Hands the value to the listener in the scope now and each time it is changed. */
        fun observe(scope: CoroutineScope, listener: (Boolean) -> Unit) {
            scope.launch { listener(get()) }
            val registered = changeListener(scope, listener)
            prefs.registerOnSharedPreferenceChangeListener(registered)
            scope.coroutineContext[Job]?.invokeOnCompletion {
                prefs.unregisterOnSharedPreferenceChangeListener(registered)
                synchronized(listeners) { listeners.remove(registered) }
            }
        }

        private fun changeListener(scope: CoroutineScope, listener: (Boolean) -> Unit) =
            SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
                if (changed == key) scope.launch { listener(get()) }
            }.also { synchronized(listeners) { listeners.add(it) } }

        // the preferences hold their listeners weakly
        private val listeners = ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()
    }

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
