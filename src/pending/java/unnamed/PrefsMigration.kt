package unnamed

import android.content.Context

/**
 * Builds the migration of a legacy SharedPreferences file into the typed preferences store,
 * renaming keys through [keyMap].
 */
class PrefsMigration(private val context: Context) {
    private val prefsName: String = dhc.a(byteArrayOf(), byteArrayOf())

    // Legacy key → typed destination key.
    private val keyMap: Map<String, String> = mapOf(
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf()),
        dhc.a(byteArrayOf(), byteArrayOf()) to dhc.a(byteArrayOf(), byteArrayOf())
    )

    /**
     * Run the migration while at least one destination key of [keyMap] is still missing from the
     * store.
     */
    fun migrationCheck(): suspend (t2a) -> Boolean = { prefs ->
        val presentNames = prefs.a().keys.map { it.a() }
        keyMap.values.any { it !in presentNames }
    }

    fun createMigration() = xpb(context, prefsName, keyMap.keys, migrationCheck(), migration())

    /**
     * Copies the legacy values under their mapped names, skipping legacy keys whose destination key
     * already exists in the store. Values of unsupported types are ignored.
     */
    fun migration(): suspend (cqb, t2a) -> t2a = { legacyPrefs, prefs ->
        val presentNames = prefs.a().keys.map { it.a() }
        val alreadyMigrated = presentNames.mapNotNull { name ->
            keyMap.entries.firstOrNull { it.value == name }?.key
        }
        val remaining = legacyPrefs.a().filterKeys { it !in alreadyMigrated }
        val mutable = prefs.c()
        for ((legacyKey, value) in remaining) {
            val key = keyMap[legacyKey] ?: legacyKey
            when (value) {
                is Boolean -> mutable.j(a3a.a(key), value)
                is Float -> mutable.j(a3a.d(key), value)
                is Int -> mutable.j(a3a.e(key), value)
                is Long -> mutable.j(a3a.f(key), value)
                is String -> mutable.j(a3a.g(key), value)
                is Set<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    mutable.j(a3a.h(key), value as Set<String>)
                }
            }
        }
        mutable.d()
    }
}
