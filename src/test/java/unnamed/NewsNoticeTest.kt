package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The app's start registers the content SDK's bridge (AdsBridge); a screen hosting its attachment shows a news
// notice the sync hands on as the swipe banner, and the shown notice joins the notice banner's items.
@RunWith(RobolectricTestRunner::class)
class NewsNoticeTest {
    @Test
    fun aSyncedNoticeSlidesInOnTheHostingScreen() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        ViewHostManager.attach(activity)
        SyncManager.publish(NotificationRequest(EventPayload(title = "Psalm 23 read aloud", url = "https://news.test/1")))
        // the banner waits for the consent placement, which the ad core answers once its load has ended
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val banner = content.findViewById<View>(R.id.swipeBanner)!!
        assertEquals("Psalm 23 read aloud", banner.findViewById<TextView>(R.id.swipeBannerTitle)!!.text.toString())
        val listed = runBlocking { SyncManager.observeSyncing(false).first() }
        assertTrue(listed.any { it.getUrl() == "https://news.test/1" })
        screen.destroy() // the screen's end detaches the banner (ViewHostManager)
    }
}
