/*
 * Runs NativeAdPresenter and an AdContainer.Loader slot under Robolectric, recording each callback
 * as a label in one list. The presenter is prepared first and reports loaded; only then does
 * prepareView put a NativeAdView into the container and report added. Clicking the close view
 * removes it and leaves the presenter destroyed. Called without a prior load, prepareView reports
 * a failure and adds nothing. The slot test sets up ConfigStore without the requested placement
 * and polls until two states have been reported.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.ads.banner.AdContainer
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The AdMob native host and the feed's ad slot. */
@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    /**
     * JUnit builds a new instance for each test method, so these fields, and the events in them,
     * start fresh in every test.
     */
    private val events = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * The labels differ from the callback names: onShown records "clicked" and onChanged records
     * "failed", and the assertions use these labels.
     */
    private fun nativeHost() = NativeAdPresenter(AdConfig2("native_unit", "admob")).apply {
        setLifecycleListener(object : SystemStateListener {
            override fun onAdded(overlay: BaseOverlay) { events += "added" }
            override fun onShown(overlay: BaseOverlay) { events += "clicked" }
            override fun onHidden(overlay: BaseOverlay) { events += "hidden" }
            override fun onRemoved(overlay: BaseOverlay) { events += "removed" }
            override fun onChanged(overlay: BaseOverlay, change: TextPair) { events += "failed" }
        })
        setEventListener(object : AdCallback {
            override fun onLoaded(overlay: BaseOverlay) { events += "loaded" }
            override fun onFailed(overlay: BaseOverlay?, error: TextPair) { events += "load failed" }
        })
    }

    @Test
    fun aNativeAdLoadsShowsInItsContainerAndClosesFromItsCloseButton() {
        val host = nativeHost()
        // Idling the main looper delivers onLoaded before the assertion.
        host.prepare(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded"), events)

        host.prepareView(activity, container, null)
        // idleFor advances the shadow clock by two seconds, so work posted with a delay inside
        // that window runs before the view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val adView = container.getChildAt(0) as NativeAdView
        assertEquals("Ad", (adView.headlineView as TextView).text)
        assertEquals(listOf("loaded", "added"), events)

        // Closing takes effect without a looper idle: the container is empty and the presenter
        // destroyed right after the click.
        container.findViewById<View>(ViewIds2.iv_close)!!.performClick()
        assertEquals(0, container.childCount)
        assertEquals("hidden", events.last())
        assertTrue(host.isDestroyed)
    }

    @Test
    fun showingBeforeTheAdLoadedReportsAFailure() {
        // No prepare call is made, so the only event is onChanged's "failed" and no view is added.
        nativeHost().prepareView(activity, container, null)
        assertEquals(listOf("failed"), events)
        assertEquals(0, container.childCount)
    }

    @Test
    fun aFeedSlotForAPlacementTheConfigDoesNotListEndsFailed() {
        // Only the placement "listed" is configured, so the slot's "unlisted" key has no entry.
        val section = ConfigStore.Section("listed", "").apply { items = listOf(ConfigStore.Resource("listed_unit", "")) }
        ConfigStore.update(ConfigStore.Header("", "app", "sdk"), listOf(section), "", "")
        // This is the same checkReady then markFailed order that ResourceRouterTest's configure
        // uses before loading.
        AppCoordinator.checkReady()
        AppCoordinator.markFailed()
        val states = mutableListOf<Int>()
        val slot = AdContainer.Loader("unlisted") { states += (it as AdContainer.Loader).getState() }
        slot.load(activity, activity)
        val end = System.currentTimeMillis() + 5_000 // the ad core works on its own threads
        // Each pass idles the main looper, then sleeps in real time. The loop ends at two recorded
        // states or after five seconds, and the test expects exactly 1 then 8.
        while (states.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(1, 8), states)
        // Even after ending failed, the slot exposes a StrictSizeFrameLayout as its container.
        assertTrue(slot.getContainer() is StrictSizeFrameLayout)
    }
}
