/*
 * Tests background work: the cache cleanup worker's milestone flags, the daily scheduler's
 * SyncWorker, and the package receiver's reports of gone or unavailable packages. The WorkManager
 * tests first call startWorkManager, which cancels queued work and initializes a new instance, so
 * only the test's own work is seen. Workers are either run by WorkManager or built by hand around
 * a single-thread executor and run with runBlocking.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherApps
import android.os.Process
import android.os.UserHandle
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.android.launcher3.s
import com.x.cleanup.CacheCleanupWorker
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun startWorkManager(): WorkManager {
        if (WorkManager.isInitialized()) WorkManager.getInstance(app).cancelAllWork().result.get() // the app's start enqueued its cleanup
        WorkManagerImpl.setDelegate(null) // WorkManager is one per process; each test starts its own
        // Uses a default configuration, with no custom worker factory set.
        WorkManager.initialize(app, Configuration.Builder().build())
        return WorkManager.getInstance(app)
    }

    @Test
    fun cleanupWorkerMarksTheReachedMilestonesAndWaitsForTheNext() {
        val workManager = startWorkManager()
        // Back-dates the install by 12 minutes: 12 is past the 5 and 10 minute milestones but
        // short of 30, which is what the three flag assertions below expect.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(12)

        CacheCleanupWorker.scheduleCleanup(0)

        // The worker hands its work to SyncScheduler's thread; the last step reschedules itself for 30 minutes.
        val deadline = System.currentTimeMillis() + 10_000
        fun next() = workManager.getWorkInfosByTag(CacheCleanupWorker.TAG).get().filter { it.state == WorkInfo.State.ENQUEUED }
        // Loops until flag "10" is set and a next cleanup is enqueued, or ten seconds pass, idling
        // the main looper each round so posted work runs.
        while ((!PreferenceStore.getBoolean("10", false) || next().isEmpty()) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(PreferenceStore.getBoolean("5", false))
        assertTrue(PreferenceStore.getBoolean("10", false))
        assertFalse(PreferenceStore.getBoolean("30", false))
        // Exactly one enqueued cleanup means the worker rescheduled itself once and did not pile
        // up copies.
        assertEquals(1, next().size)
    }

    @Test
    fun dailySchedulerEnqueuesSyncWorkerWhichRunsItsTask() {
        val workManager = startWorkManager()
        val items = mutableListOf("a", "b")
        var broken = false
        val store = object : ItemStore {
            // size throws once broken is set, which makes the task fail on demand; the store
            // starts with two items.
            override fun size(): Int = if (broken) throw IllegalStateException() else items.size
            override fun add(item: String) { items.add(item) }
            override fun delete(id: Int) { items.removeAt(id) }
            override fun remove(item: String) { items.remove(item) }
        }
        val scheduler = DailyCleanupScheduler(app, store)

        // Its unique-work name is a hidden string ("" here), which WorkManager takes as no name: find it by class
        // (the app's start enqueued one too, which startWorkManager cancelled).
        val daily = workManager.getWorkInfosByTag(SyncWorker::class.java.name).get().single { it.state == WorkInfo.State.ENQUEUED }

        // WorkerParameters needs an executor and a task executor; a single-thread one serves both
        // hand-built runs.
        val executor = Executors.newSingleThreadExecutor()
        fun run() = runBlocking {
            SyncWorker(app, WorkerParameters(daily.id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
                ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") }),
                scheduler).doWork()
        }
        assertEquals(ListenableWorker.Result.success(), run())
        broken = true
        // The same worker gives success with a working store and failure once size throws, so the
        // store's error ends in a failure result instead of escaping doWork.
        assertEquals(ListenableWorker.Result.failure(), run())
    }

    @Test
    fun packageReceiverReportsGoneAndUnavailablePackagesOnce() {
        val user = Process.myUserHandle()
        val launcherApps = shadowOf(app.getSystemService(LauncherApps::class.java))
        // c.enabled is added as an enabled package, b.disabled only with installed application
        // info, and a.gone not at all.
        launcherApps.addEnabledPackage(user, "c.enabled")
        launcherApps.addApplicationInfo(user, "b.disabled", ApplicationInfo().apply { flags = ApplicationInfo.FLAG_INSTALLED })
        val removed = mutableListOf<String>()
        val unavailable = mutableListOf<String>()
        val model = object : PackageEventListener {
            override fun onPackagesRemoved(user: UserHandle, vararg packageNames: String) { removed += packageNames }
            override fun onPackagesUnavailable(packageNames: Array<String>, user: UserHandle, replacing: Boolean) {
                unavailable += packageNames
            }
        }
        // The entries are the packages the receiver checks on each boot broadcast.
        val entries = listOf("a.gone", "b.disabled", "c.enabled").map { PackageUserEntry(it, user) }.toSet()
        app.registerReceiver(PackageStateReceiver(s(app, model), entries), IntentFilter(Intent.ACTION_BOOT_COMPLETED),
            Context.RECEIVER_EXPORTED)

        // Sending the broadcast twice while expecting each package once checks that the second
        // pass does not report them again.
        repeat(2) {
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf("a.gone"), removed)
        assertEquals(listOf("b.disabled"), unavailable)
    }
}
