package com.welnonex

import android.content.Intent
import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat
import app.torritor.TorritorLauncher
import app.torritor.views.TorritorScrimView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.R

@RunWith(RobolectricTestRunner::class)
class DefaultLauncherActivityTest {
    // The manifest names the launcher entry as the phone's home screen: HOME resolves to it, once up it is the
    // running launcher the desktop entries reach through l4(), and its scrim (opaque setting) sets the system
    // bars from its colour: light bars over a light scrim, dark ones over a dark scrim.
    @Test
    fun homeOpensTheLauncherWithItsScrim() {
        val app = RuntimeEnvironment.getApplication()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)
        assertEquals(DefaultLauncherActivity::class.java.name, app.packageManager.resolveActivity(home, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(DefaultLauncherActivity::class.java, home).setup().get()
        assertSame(activity, TorritorLauncher.l4())

        val scrim = activity.findViewById<TorritorScrimView>(R.id.scrim_view)!!
        val bars = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        scrim.setBackgroundColor(Color.WHITE)
        assertTrue(bars.isAppearanceLightStatusBars)
        scrim.setBackgroundColor(Color.BLACK)
        assertFalse(bars.isAppearanceLightStatusBars)
    }
}
