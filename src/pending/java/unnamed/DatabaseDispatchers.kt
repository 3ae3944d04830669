package unnamed

import kotlinx.coroutines.CoroutineDispatcher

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
fun AppDatabase.getQueryDispatcher(): CoroutineDispatcher =
    (backingFieldMap["QueryDispatcher"]
        ?: DispatcherFactory.createDispatcher(queryExecutor).also {
            backingFieldMap["QueryDispatcher"] = it
        }) as CoroutineDispatcher

/**
 * Returns the transaction coroutine dispatcher of this database.
 *
 * Repeated calls on the same database always return the same dispatcher.
 */
fun AppDatabase.getTransactionDispatcher(): CoroutineDispatcher =
    (backingFieldMap["TransactionDispatcher"]
        ?: DispatcherFactory.createDispatcher(transactionExecutor).also {
            backingFieldMap["TransactionDispatcher"] = it
        }) as CoroutineDispatcher
