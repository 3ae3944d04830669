/*
 * Drives KwaiTURewardedVideoAdapter directly through internalLoad and internalShow, logging
 * callbacks as strings. A load without a tagid key fails with an error message. With tagid set,
 * the load is cached once the main looper is idled, and isAdReady turns true. Showing then reports
 * start, end, reward and close, and leaves the adapter not ready.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import com.torvolia.core.api.TUCustomLoadListener
import com.torvolia.network.kwai.KwaiTURewardedVideoAdapter
import com.torvolia.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Kwai custom adapter, loading and showing through its network. */
@RunWith(RobolectricTestRunner::class)
class TorvoLiaTest {
    private val events = mutableListOf<String>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theKwaiAdapterFailsWithoutATagIdAndOtherwiseLoadsAndRewards() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val loadListener = object : TUCustomLoadListener {
            override fun onAdCacheLoaded() { events += "cached" }
            override fun onAdLoadError(code: String, message: String) { events += "error: $message" }
        }
        val adapter = KwaiTURewardedVideoAdapter()
        // The missing-tagid error arrives at once: events is checked before any idle.
        adapter.internalLoad(activity, mapOf("app_id" to "app"), null, loadListener)
        assertEquals(listOf("error: tagId is null or empty."), events)
        events.clear()

        // The same adapter instance is reused after its failed load. This call adds tagid and
        // bid_floor, all values passed as strings.
        adapter.internalLoad(activity, mapOf("app_id" to "app", "tagid" to "pos", "bid_floor" to "0.5"), null, loadListener)
        idle()
        assertEquals(listOf("cached"), events)
        assertTrue(adapter.isAdReady())

        adapter.internalShow(activity, object : CustomRewardedVideoEventListener {
            override fun onRewardedVideoAdPlayStart() { events += "start" }
            override fun onRewardedVideoAdPlayEnd() { events += "end" }
            override fun onRewardedVideoAdPlayFailed(code: String, message: String) { events += "failed" }
            override fun onRewardedVideoAdClosed() { events += "closed" }
            override fun onRewardedVideoAdPlayClicked() { events += "clicked" }
            override fun onReward() { events += "reward" }
        })
        idle()
        // The reward comes after play end and before close. isAdReady being false afterwards shows
        // that one load serves one show.
        assertEquals(listOf("cached", "start", "end", "reward", "closed"), events)
        assertFalse(adapter.isAdReady())
    }
}
