/*
 * Constructing the scheduler registers a unique daily background job that runs SyncWorker at each
 * local midnight. Its suspend methods pass item counting, adding and removal on to the ItemStore
 * on the IO dispatcher. Scheduling happens once in init, so creating an instance is enough, and
 * the KEEP policy leaves any schedule that is already enqueued untouched.
 */
package unnamed

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.TimeUnit

internal class DailyCleanupScheduler(
    context: Context,
    private val store: ItemStore,
) : SyncTask {

    companion object {
        @JvmField
        val WORK_NAME = XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val LOG_TAG = XorCipher.decodeToString(
            byteArrayOf(),
            byteArrayOf()
        )
        const val VERSION = 8
    }

    init {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val workManager = WorkManager.getInstance(context)
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        val interval = TimeUnit.HOURS.toMillis(24L)
        val nowCalendar = Calendar.getInstance()

        // Delay until the start of the next day
        val nextScheduledCalendar = Calendar.getInstance()
        nextScheduledCalendar.timeInMillis = nowCalendar.timeInMillis
        // Moving one day ahead and zeroing the time fields gives the next local midnight, and
        // Calendar.add rolls over month and year ends.
        nextScheduledCalendar.add(Calendar.DAY_OF_YEAR, 1)
        nextScheduledCalendar.set(Calendar.HOUR_OF_DAY, 0)
        nextScheduledCalendar.set(Calendar.MINUTE, 0)
        nextScheduledCalendar.set(Calendar.SECOND, 0)
        nextScheduledCalendar.set(Calendar.MILLISECOND, 0)
        // For example, at 22:30:00.000 the target is 00:00 the next day, so the delay is 5,400,000
        // ms; just after midnight the delay is nearly 24 hours.
        val initialDelayMillis = nextScheduledCalendar.timeInMillis - nowCalendar.timeInMillis

        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) +
                    initialDelayMillis.toString() +
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )

        val cleanupRequest = PeriodicWorkRequest.Builder(
            SyncWorker::class.java,
            interval,
            TimeUnit.MILLISECONDS
        ).setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS).build()

        // With KEEP, constructing the scheduler again does not reset the initial delay or replace
        // the running period.
        workManager.enqueueUniquePeriodicWork(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            ExistingPeriodicWorkPolicy.KEEP,
            cleanupRequest
        )
    }

    /**
     * Store calls are moved to the IO dispatcher, so callers can use these methods from the main
     * thread.
     */
    override suspend fun getSize() = withContext(Dispatchers.IO) {
        store.size()
    }

    suspend fun addItem(item: String) {
        withContext(Dispatchers.IO) {
            store.add(item)
        }
    }

    suspend fun deleteItem(id: Int) = withContext(Dispatchers.IO) {
        store.delete(id)
    }

    suspend fun removeItem(item: String) {
        withContext(Dispatchers.IO) {
            store.remove(item)
        }
    }
}
