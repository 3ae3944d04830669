package com.galraren.push

import android.os.Looper
import com.veldator.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

// Its own sandbox: the loader posts under a hidden (here empty) state key that the home screens of other
// tests also observe with other value types, and it counts as opened from outside the app.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galraren.push"])
class PushLoadingActivityTest {
    @Test
    fun runsItsProgressThenOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(PushLoadingActivity::class.java).setup().get()
        val bar = activity.binding.alternateLayout.progressBar
        assertEquals(1000, bar.max)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_200))
        assertEquals(1000, bar.progress)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
