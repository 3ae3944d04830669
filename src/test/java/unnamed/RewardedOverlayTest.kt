/*
 * Runs three rewarded BaseOverlay adapters through load and show, recording both listeners'
 * callbacks as labels in one list. record attaches the listeners and then calls prepare, so it
 * must run before show or prepareView. show calls onCreateView with a new FrameLayout and drains
 * the main looper, so the show callbacks land before the assertions.
 */
package unnamed

import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rewarded overlays (Pangle's, MAX's, TorvoLia's) load through their SDK, show once with their reward, then are dismissed. */
@RunWith(RobolectricTestRunner::class)
class RewardedOverlayTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()

    /**
     * The labels follow the rewarded flow, not the callback names: onAdded is "shown", onShown
     * "clicked", onHidden "dismissed", onRemoved "rewarded" and onChanged "show failed".
     */
    private fun record(overlay: BaseOverlay) {
        overlay.setEventListener(object : AdCallback {
            override fun onLoaded(overlay: BaseOverlay) { events += "loaded" }
            override fun onFailed(overlay: BaseOverlay?, error: TextPair) { events += "load failed" }
        })
        overlay.setLifecycleListener(object : SystemStateListener {
            override fun onAdded(overlay: BaseOverlay) { events += "shown" }
            override fun onShown(overlay: BaseOverlay) { events += "clicked" }
            override fun onHidden(overlay: BaseOverlay) { events += "dismissed" }
            override fun onRemoved(overlay: BaseOverlay) { events += "rewarded" }
            override fun onChanged(overlay: BaseOverlay, change: TextPair) { events += "show failed" }
        })
        overlay.prepare(activity)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show(overlay: BaseOverlay) {
        overlay.onCreateView(activity, FrameLayout(activity))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRewardedAdLoadsShowsRewardsAndIsSpentAfterOneShow() {
        val overlay = PangleRewardedAdapter(AdConfig2("pangle_unit", "pangle"))
        record(overlay)
        assertEquals(listOf("loaded"), events)
        show(overlay)
        // Showing a spent ad a second time adds only "show failed", through onChanged.
        show(overlay)
        assertEquals(listOf("loaded", "shown", "rewarded", "dismissed", "show failed"), events)
    }

    @Test
    fun aShownMaxRewardedAdRewardsOnceThenIsDismissed() {
        val overlay = AppLovinRewardedAd(AdConfig2("max_unit", "applovin"))
        record(overlay)
        // No assertion follows record here, so "loaded" is checked only in the combined list.
        show(overlay)
        assertEquals(listOf("loaded", "shown", "rewarded", "dismissed"), events)
    }

    @Test
    fun aTorvoLiaRewardedVideoLoadsThenShowsGrantsItsRewardAndCloses() {
        val overlay = RewardVideoAdapter(AdConfig2("reward_unit", "torvolia"))
        record(overlay)
        assertTrue(overlay.isAvailable())
        // This adapter is shown through prepareView, not onCreateView. Afterwards isShown is true
        // and isAvailable false, so one show uses it up.
        overlay.prepareView(activity, FrameLayout(activity), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "shown", "rewarded", "dismissed"), events)
        assertTrue(overlay.isShown())
        assertFalse(overlay.isAvailable())
    }
}
