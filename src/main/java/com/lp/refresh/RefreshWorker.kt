package com.lp.refresh

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import unnamed.AppContext
import unnamed.ConfigSync

/**
 * Refreshes the remote config once the analytics session's extras changed (SessionManager2.broadcastUpdate):
 * ConfigSync merges the config and report data again and publishes it.
 */
class RefreshWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        ConfigSync.syncParams()
        return Result.success()
    }

    companion object {
        /** Runs the refresh once after [delayMillis]; a newer request replaces one still waiting. */
        @JvmStatic
        fun scheduleRun(delayMillis: Long) {
            val request = OneTimeWorkRequestBuilder<RefreshWorker>().setInitialDelay(delayMillis, TimeUnit.MILLISECONDS).build()
            WorkManager.getInstance(AppContext.context).enqueueUniqueWork("RefreshWorker", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
