package unnamed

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
fun AppDatabase.getQueryDispatcher(): ApplicationScope =
    (backingFieldMap["QueryDispatcher"]
        ?: DispatcherFactory.createDispatcher(queryExecutor).also {
            backingFieldMap["QueryDispatcher"] = it
        }) as ApplicationScope

/**
 * Returns the transaction coroutine dispatcher of this database.
 *
 * Repeated calls on the same database always return the same dispatcher.
 */
fun AppDatabase.getTransactionDispatcher(): ApplicationScope =
    (backingFieldMap["TransactionDispatcher"]
        ?: DispatcherFactory.createDispatcher(transactionExecutor).also {
            backingFieldMap["TransactionDispatcher"] = it
        }) as ApplicationScope
