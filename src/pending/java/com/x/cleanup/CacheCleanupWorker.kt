package com.x.cleanup

import android.content.Context
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import unnamed.AppHost
import unnamed.BackgroundWorker
import unnamed.GgConfigHelper
import unnamed.OneShotWorkRequest
import unnamed.Prefs
import unnamed.SyncScheduler
import unnamed.Timestamps
import unnamed.WorkQueue
import unnamed.WorkerResults
import unnamed.XorCipher

class CacheCleanupWorker(context: Context, params: WorkerParameters) : BackgroundWorker(context, params) {
    private val thresholds: List<Long> by lazy {
        listOf(5L, 10L, 30L)
    }

    override fun doWork(): WorkerResults.Outcome {
        GgConfigHelper.logInfo(
            XorCipher.decode(byteArrayOf(), byteArrayOf()),
            XorCipher.decode(byteArrayOf(), byteArrayOf())
        )
        SyncScheduler.schedule {
            val now = Timestamps.instance.now(AppHost.instance.application())
            val since = GgConfigHelper.elapsedSince(now)
            val minute = TimeUnit.MILLISECONDS.toMinutes(since)
            GgConfigHelper.logInfo(
                XorCipher.decode(byteArrayOf(), byteArrayOf()),
                XorCipher.decode(byteArrayOf(), byteArrayOf()) + minute
            )
            try {
                thresholds.forEach { threshold ->
                    if (minute >= threshold) {
                        runCleanup(threshold)
                    }
                }
            } catch (e: Exception) {
                if (AppHost.instance.isDebug()) {
                    e.printStackTrace()
                }
            } finally {
                // Reschedule for the next threshold that has not been reached yet
                if (isEnabled()) {
                    val delay = millisUntilNext(minute)
                    if (delay >= 0) {
                        GgConfigHelper.logInfo(
                            XorCipher.decode(byteArrayOf(), byteArrayOf()),
                            XorCipher.decode(byteArrayOf(), byteArrayOf())
                        )
                        scheduleCleanup(delay + 100)
                    }
                }
            }
        }
        return WorkerResults.Outcome.success()
    }

    // Preference key that marks a threshold as already handled
    private fun keyFor(threshold: Long) = XorCipher.decode(byteArrayOf(), byteArrayOf()) + threshold

    // Delay until the first threshold above [minute], or -1 when none is left
    private fun millisUntilNext(minute: Long): Long {
        val next = thresholds.firstOrNull { minute < it } ?: return -1
        return TimeUnit.MINUTES.toMillis(next - minute)
    }

    private fun isEnabled(): Boolean = true

    private fun runCleanup(threshold: Long) {
        val key = keyFor(threshold)
        val prefs = Prefs.instance
        if (prefs.getFlag(key, false)) return

        AppHost.instance.logEvent(
            XorCipher.decode(byteArrayOf(), byteArrayOf()),
            mapOf(
                XorCipher.decode(byteArrayOf(), byteArrayOf()) to threshold.toString(),
                XorCipher.decode(byteArrayOf(), byteArrayOf()) to XorCipher.decode(byteArrayOf(), byteArrayOf())
            )
        )
        GgConfigHelper.logInfo(
            XorCipher.decode(byteArrayOf(), byteArrayOf()),
            XorCipher.decode(byteArrayOf(), byteArrayOf()) + threshold
        )
        prefs.setFlag(key, true)
    }

    companion object {
        @JvmField
        val TAG: String = XorCipher.decode(byteArrayOf(), byteArrayOf())

        fun scheduleCleanup(delayMillis: Long) {
            val ctx = AppHost.instance.application()
            WorkQueue.getInstance(ctx).cancelUniqueWork(XorCipher.decode(byteArrayOf(), byteArrayOf()))
            val work = OneShotWorkRequest.Builder(CacheCleanupWorker::class.java)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .addTag(XorCipher.decode(byteArrayOf(), byteArrayOf()))
                .build()
            GgConfigHelper.logInfo(
                XorCipher.decode(byteArrayOf(), byteArrayOf()),
                XorCipher.decode(byteArrayOf(), byteArrayOf()) + delayMillis
            )
            WorkQueue.getInstance(ctx).enqueue(work)
        }
    }
}
