/*
 * Runs a background job that, each time it runs, records once each elapsed-minute threshold that
 * has been passed and then schedules itself again for the next threshold not yet reached. doWork
 * hands the check to SyncScheduler and reports success without regard to its result; runCleanup
 * keeps a preference flag per threshold, so each threshold is logged at most once.
 */
package com.x.cleanup

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import unnamed.AnalyticsLogger
import unnamed.AppContext
import unnamed.Logger2
import unnamed.PreferenceStore
import unnamed.SyncScheduler
import unnamed.Timestamps
import unnamed.XorCipher

class CacheCleanupWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * Minute thresholds, ascending; millisUntilNext relies on this order to find the next one with
     * firstOrNull.
     */
    private val thresholds: List<Long> by lazy {
        listOf(5L, 10L, 30L)
    }

    override fun doWork(): ListenableWorker.Result {
        Logger2.i(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
        SyncScheduler.schedule {
            val now = Timestamps.instance.now(AppContext.application)
            val since = Timestamps.elapsedSince(now)
            // Whole minutes, truncated, so 7.9 minutes counts as 7.
            val minute = TimeUnit.MILLISECONDS.toMinutes(since)
            Logger2.i(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + minute
            )
            try {
                // An exception from one threshold skips the remaining ones in this pass, but the
                // finally block still reschedules.
                thresholds.forEach { threshold ->
                    if (minute >= threshold) {
                        runCleanup(threshold)
                    }
                }
            } catch (e: Exception) {
                if (Logger2.isDebug()) {
                    e.printStackTrace()
                }
            } finally {
                // Reschedule for the next threshold that has not been reached yet
                if (isEnabled()) {
                    // For example, minute 7 gives next threshold 10, so the delay is 3 minutes, or
                    // 180000 ms; at minute 30 or more, -1 stops rescheduling.
                    val delay = millisUntilNext(minute)
                    if (delay >= 0) {
                        Logger2.i(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                        )
                        // Adding 100 ms keeps the next run from landing just short of the
                        // threshold boundary.
                        scheduleCleanup(delay + 100)
                    }
                }
            }
        }
        return ListenableWorker.Result.success()
    }

    // Preference key that marks a threshold as already handled
    private fun keyFor(threshold: Long) = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + threshold

    // Delay until the first threshold above [minute], or -1 when none is left
    private fun millisUntilNext(minute: Long): Long {
        // Returns early with -1 when every threshold has already been reached.
        val next = thresholds.firstOrNull { minute < it } ?: return -1
        return TimeUnit.MINUTES.toMillis(next - minute)
    }

    private fun isEnabled(): Boolean = true

    private fun runCleanup(threshold: Long) {
        val key = keyFor(threshold)
        val prefs = PreferenceStore
        // A set flag means this threshold was already handled, so repeat runs do nothing.
        if (prefs.getBoolean(key, false)) return

        AnalyticsLogger.logEventMap(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to threshold.toString(),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
        )
        Logger2.i(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + threshold
        )
        // The flag is written last, so a throw before this point leaves it unset and the threshold
        // is tried again on a later run.
        prefs.putBoolean(key, true)
    }

    companion object {
        @JvmField
        val TAG: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        fun scheduleCleanup(delayMillis: Long) {
            val ctx = AppContext.application
            // Cancels pending work under the named unique key before a new delayed one-time
            // request is enqueued.
            WorkManager.getInstance(ctx).cancelUniqueWork(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            val work = OneTimeWorkRequest.Builder(CacheCleanupWorker::class.java)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .addTag(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                .build()
            Logger2.i(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + delayMillis
            )
            WorkManager.getInstance(ctx).enqueue(work)
        }
    }
}
