package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * Makes SyncWorker with the SyncTask the app's start registered (its DailyCleanupScheduler); WorkManager makes the
 * other workers itself.
 */
class SyncWorkerFactory : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val task = ServiceLocator2.get(SyncTask::class.java)
        return if (workerClassName == SyncWorker::class.java.name && task != null) SyncWorker(appContext, workerParameters, task) else null
    }
}
