/*
 * Keeps an in-memory snapshot of item mappings from the database DAO and writes changes back
 * through it. The init block collects the DAO's state flow on a main scope and replaces itemMap
 * wholesale on each emission, so readers see the last emitted list. Every mutating call ends by
 * calling reloadLauncher.
 */
package unnamed

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.plus
import kotlinx.coroutines.launch
import android.content.Context
import com.android.launcher3.s
import com.android.launcher3.util.c
import com.app.data.AppDatabase

class ItemMapRepository(
    private val context: Context,
) {
    private val scope = MainScope() + CoroutineName(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    private val repository = AppDatabase.instanceCache.c(context).getDao()

    var itemMap: Map<ComponentKey, AppItem> = emptyMap()
        /**
         * Only this class can replace the map; outside code just reads the latest snapshot.
         */
        private set(value) {
            field = value
        }

    init {
        // The map stays empty until the first emission; duplicate keys in a list keep the last
        // pair, as associate does.
        scope.launch {
            repository.getState()
                .flowOn(Interpolators2.getSpringSpec())
                .collect { list ->
                    itemMap = list.associate { it.key to it.value }
                }
        }
    }

    fun refresh() {
        // Stored mappings are cleared before the reload, so the reload runs against the emptied
        // store.
        repository.clear()
        reloadLauncher()
    }

    suspend fun updateItem(key: ComponentKey) {
        repository.attach(key)
        reloadLauncher()
    }

    fun observeItem(packageName: ComponentKey): Flow<KeyValuePair?> {
        return repository.createView(packageName)
    }

    private fun reloadLauncher() {
        s.m(context)
            .o()
            .r(context.applicationContext)
    }

    suspend fun addItemMapping(packageName: ComponentKey, name: AppItem) {
        repository.setState(KeyValuePair(packageName, name))
        reloadLauncher()
    }

    companion object {
        val holder =
            c { context -> ItemMapRepository(context) }
    }
}
