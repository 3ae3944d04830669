package unnamed

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.welnonex.DefaultLauncherActivity
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BackgroundStartTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appStartEnqueuesTheDailyCleanupWhoseWorkerWorkManagerMakesWithTheAppsTask() {
        // the "Background" module registered its DailyCleanupScheduler, which enqueued SyncWorker for next midnight
        val task = ServiceLocator2.get(SyncTask::class.java) as DailyCleanupScheduler
        val daily = WorkManager.getInstance(app).getWorkInfosByTag(SyncWorker::class.java.name).get()
            .first { it.state == WorkInfo.State.ENQUEUED }

        // WorkManager makes the worker through the app's factory, with that task; its run counts the kept items
        val executor = Executors.newSingleThreadExecutor()
        val worker = WorkManagerImpl.getInstance(app).configuration.workerFactory.createWorkerWithDefaultFallback(app,
            SyncWorker::class.java.name, WorkerParameters(daily.id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
                0, 0, executor, WorkManagerTaskExecutor(executor), WorkManagerImpl.getInstance(app).configuration.workerFactory,
                ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") }))
        assertSame(task, (worker as SyncWorker).syncTask)
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
    }

    @Test
    fun appStartRegistersTheAnalyticsReceiverWhichHoldsTheRevenueBackWhileSignedOut() {
        fun errors() = ShadowLog.getLogs().count { it.type == Log.ERROR && it.tag == "" }
        val before = errors()
        // its action is hidden (""): a local broadcast of that action finds the receiver the start registered
        assertTrue(LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("")))
        ShadowLooper.idleMainLooper()
        // no one is signed in (AuthSessionManager's end time 0), so it logs an error instead of reporting
        assertTrue(errors() > before)
    }

    @Test
    fun theLauncherListensForTheModelReloadWhileItRuns() {
        fun registered() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver is ModelReloadReceiver2 }
        val launcher = Robolectric.buildActivity(DefaultLauncherActivity::class.java).setup()
        assertEquals(1, registered())
        app.sendBroadcast(Intent("").putExtra("", "")) // its action and "reload" extra are hidden: both ""
        ShadowLooper.idleMainLooper()
        launcher.destroy()
        assertEquals(0, registered())
    }
}
