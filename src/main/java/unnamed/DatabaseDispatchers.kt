package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Coroutine dispatchers cached in the database's backing field map.
 *
 * An existing dispatcher is reused; if none exists yet, a new one is created and stored.
 */

/**
 * Returns the query coroutine dispatcher of this database.
 *
 * Repeated calls on the same database always return the same dispatcher.
 */
fun RoomDatabase.getQueryDispatcher(): CoroutineDispatcher =
    (backingFieldMap["QueryDispatcher"]
        ?: queryExecutor.asCoroutineDispatcher().also {
            backingFieldMap["QueryDispatcher"] = it
        }) as CoroutineDispatcher

/**
 * Returns the transaction coroutine dispatcher of this database.
 *
 * Repeated calls on the same database always return the same dispatcher.
 */
fun RoomDatabase.getTransactionDispatcher(): CoroutineDispatcher =
    (backingFieldMap["TransactionDispatcher"]
        ?: transactionExecutor.asCoroutineDispatcher().also {
            backingFieldMap["TransactionDispatcher"] = it
        }) as CoroutineDispatcher
