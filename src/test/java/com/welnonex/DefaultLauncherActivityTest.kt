package com.welnonex

import android.content.Intent
import app.torritor.TorritorLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultLauncherActivityTest {
    // The manifest names the launcher entry as the phone's home screen: HOME resolves to it, and once up it is
    // the running launcher the desktop entries reach through l4().
    @Test
    fun homeOpensTheLauncher() {
        val app = RuntimeEnvironment.getApplication()
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)
        assertEquals(DefaultLauncherActivity::class.java.name, app.packageManager.resolveActivity(home, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(DefaultLauncherActivity::class.java, home).setup().get()
        assertSame(activity, TorritorLauncher.l4())
    }
}
