/*
 * Moves values from a legacy SharedPreferences file into a DataStore Preferences store, renaming
 * each legacy key to its destination name from keyMap. createMigration bundles the file name, the
 * legacy key set and two lambdas into a SharedPreferencesMigration. DataStore runs the check
 * lambda first and runs the copy lambda only when the check returns true. Both lambdas compare
 * destination names against the store's existing key names, so keyMap values must be unique for
 * the reverse lookup in migration to be exact.
 */
package unnamed

import android.content.Context
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Builds the migration of a legacy SharedPreferences file into the typed preferences store,
 * renaming keys through [keyMap].
 */
class PrefsMigration(private val context: Context) {
    /**
     * Name of the legacy SharedPreferences file passed to SharedPreferencesMigration. It is
     * decoded once, when the class is constructed.
     */
    private val prefsName: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    // Legacy key → typed destination key.
    private val keyMap: Map<String, String> = mapOf(
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    )

    /**
     * Run the migration while at least one destination key of [keyMap] is still missing from the
     * store.
     */
    fun migrationCheck(): suspend (Preferences) -> Boolean = { prefs ->
        val presentNames = prefs.asMap().keys.map { it.name }
        keyMap.values.any { it !in presentNames }
    }

    /**
     * Passing keyMap.keys limits the legacy view to those keys, so getAll in migration sees only
     * them. After a successful migration, SharedPreferencesMigration removes those keys from the
     * legacy file. Each call builds new lambdas and a new migration object, so it is meant to be
     * called once, when the store is set up.
     */
    fun createMigration() = SharedPreferencesMigration(context, prefsName, keyMap.keys, migrationCheck(), migration())

    /**
     * Copies the legacy values under their mapped names, skipping legacy keys whose destination key
     * already exists in the store. Values of unsupported types are ignored.
     */
    fun migration(): suspend (SharedPreferencesView, Preferences) -> Preferences = { legacyPrefs, prefs ->
        val presentNames = prefs.asMap().keys.map { it.name }
        val alreadyMigrated = presentNames.mapNotNull { name ->
            keyMap.entries.firstOrNull { it.value == name }?.key
        }
        val remaining = legacyPrefs.getAll().filterKeys { it !in alreadyMigrated }
        val mutable = prefs.toMutablePreferences()
        for ((legacyKey, value) in remaining) {
            // If a legacy key has no mapping, its own name is kept as the destination name. For
            // example, if legacy holds a=1 and b=true, with a mapped to A and b to B, and the
            // store already has A, only b is left in remaining and it is written as B.
            val key = keyMap[legacyKey] ?: legacyKey
            // The value's runtime type picks the typed key. An Int 3 is stored under
            // intPreferencesKey, and a Long 3L under longPreferencesKey, even though both carry
            // the same number. Values matching none of the branches are dropped silently.
            when (value) {
                is Boolean -> mutable.set(booleanPreferencesKey(key), value)
                is Float -> mutable.set(floatPreferencesKey(key), value)
                is Int -> mutable.set(intPreferencesKey(key), value)
                is Long -> mutable.set(longPreferencesKey(key), value)
                is String -> mutable.set(stringPreferencesKey(key), value)
                is Set<*> -> {
                    // SharedPreferences only stores sets through putStringSet, so any Set read
                    // back from the legacy file holds Strings and the cast matches the stored
                    // data.
                    @Suppress("UNCHECKED_CAST")
                    mutable.set(stringSetPreferencesKey(key), value as Set<String>)
                }
            }
        }
        mutable.toPreferences()
    }
}
