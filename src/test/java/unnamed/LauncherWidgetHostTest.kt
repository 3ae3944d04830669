package unnamed

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import com.welnonex.DefaultLauncherActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherWidgetHostTest {
    // The home screen's widget host listens for widget updates while the launcher is started and resumed; paused,
    // it stops, and a widget view made meanwhile is a deferred one, shown again once the host listens.
    @Test
    fun widgetHostListensWhileTheHomeScreenIsResumed() {
        val launcher = Robolectric.buildActivity(DefaultLauncherActivity::class.java).setup()
        val host = launcher.get().appWidgetHost
        assertTrue(host.isListening)

        launcher.pause()
        assertFalse(host.isListening)
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(launcher.get(), "Clock") }
        val view = host.createWidgetView(launcher.get(), 7, WidgetProviderInfo.fromProviderInfo(launcher.get(), info))
        assertTrue(view is com.android.launcher3.widget.d)

        launcher.resume()
        assertTrue(host.isListening)
    }
}
