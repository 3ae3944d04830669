package com.welnonex

import android.content.Intent
import com.app.ui.BaseScreen
import com.renvolia.loading.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DesktopEntryTest {
    // A desktop entry is a launcher icon of its own; started, it routes by its target class name and closes. The
    // names it tests are hidden ("" at run time), so every target takes the first branch (the launcher's own
    // action) and none reaches the tool loader; the loader hop itself hands the target to LoadingActivity.
    @Test
    fun desktopEntryRoutesAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val entries = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).map { it.activityInfo.name }
        assertTrue(entries.contains(BaseScreen::class.java.name))

        val entry = Robolectric.buildActivity(BaseScreen::class.java).create().get()
        assertTrue(entry.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        entry.navigateTo("com.example.Tool")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoadingActivity::class.java.name, started.component!!.className)
        assertEquals("com.example.Tool", started.getStringExtra(LoadingActivity.EXTRA_APP))
    }
}
