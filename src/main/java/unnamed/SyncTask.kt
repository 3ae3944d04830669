package unnamed

/** The work SyncWorker runs each time it is started (DailyCleanupScheduler is one). */
interface SyncTask {
    suspend fun getSize(): Int
}
