package com.renvolia.loading

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {
    // The tool keys and extra key are hidden ("" at run time): a tool's key reaches the screen, matches no
    // hidden name, so the screen shows the fallback tool (weather), runs its progress and the ad gate (the
    // empty placement is not blocked) and leaves without opening a tool.
    @Test
    fun openedForAToolRunsItsGateAndLeaves() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoadingActivity::class.java).putExtra("", "scan")
        val activity = Robolectric.buildActivity(LoadingActivity::class.java, intent).setup().get()
        assertEquals("Preparing Weather…", activity.binding.title.text.toString())
        assertEquals(1000, activity.binding.seekBar.max)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        assertEquals(1000, activity.binding.seekBar.progress)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
