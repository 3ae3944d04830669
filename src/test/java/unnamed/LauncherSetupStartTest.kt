package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LauncherSetupStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appStartRunsTheLauncherSetupOnTheConfigChecksState() {
        // the "Config" module's startBackgroundTasks hands the checks' state (NONE: no lock; mode 0, no flag bit
        // stored) to updateState in the background: the launcher entry's flag is off, so the app's own entry is
        // not among the launcher's kept components
        val deadline = System.currentTimeMillis() + 5000
        while (LauncherSetupHelper.cachedPreference == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(false, LauncherSetupHelper.cachedPreference)
        ShadowLooper.idleMainLooper()
        val own = LauncherSetupHelper.getLauncherComponent(app)!!.toString()
        assertFalse(own in AppPreferences.getInstance(app).componentSet().get())
    }

    @Test
    fun appStartReportsTheInstallForTheDay() {
        // ensureInstallReported stored today's time with DailyLimiter: a later check finds it done today
        assertTrue(DailyLimiter.isShownToday())
    }
}
