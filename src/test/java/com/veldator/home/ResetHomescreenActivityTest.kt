package com.veldator.home

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ViewIds5

@RunWith(RobolectricTestRunner::class)
class ResetHomescreenActivityTest {
    // Confirm sends the user to the system's default-apps settings (its action is hidden, "") and closes.
    @Test
    fun confirmOpensDefaultAppsSettingsAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        ResetHomescreenActivity.launch(app)
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(ResetHomescreenActivity::class.java, intent).setup().get()
        screen.findViewById<View>(ViewIds5.confirm)!!.performClick()
        assertEquals("", shadowOf(app).nextStartedActivity.action)
        assertTrue(screen.isFinishing)
    }
}
