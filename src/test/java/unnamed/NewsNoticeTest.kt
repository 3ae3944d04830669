package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.veldator.home.MainActivity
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

// The app's start registers the content SDK's bridge (AdsBridge); the main screen hosts its attachment and shows a
// news notice the sync hands on as the swipe banner, and the shown notice joins the notice banner's items.
@RunWith(RobolectricTestRunner::class)
class NewsNoticeTest {
    @Test
    fun aSyncedNoticeSlidesInOnTheMainScreen() {
        ViewHostManager.setHost(null) // a main screen an earlier test left open still holds the one host
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SyncManager.publish(NotificationRequest(EventPayload(title = "Psalm 23 read aloud", url = "https://news.test/1")))
        // the banner waits for the consent placement, which the ad core answers once its load has ended
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val banner = content.findViewById<View>(R.id.swipeBanner)!!
        assertEquals("Psalm 23 read aloud", banner.findViewById<TextView>(R.id.swipeBannerTitle)!!.text.toString())
        val listed = runBlocking { SyncManager.observeSyncing(false).first() }
        assertTrue(listed.any { it.getUrl() == "https://news.test/1" })
    }
}
