package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

// A value kept under one DataStore preference key: read as a flow, written whole or through a block.
interface StoredValue {
    val key: Preferences.Key<Any?>

    fun get(): Flow<Any?>

    suspend fun update(value: Any?)

    suspend fun load(block: (Any?) -> Any?)
}
