/*
 * Drives banner and interstitial requests through the shared ads facade against a remote config
 * that the test writes, then checks which outcome reaches the caller. configure replaces the
 * config and updates the coordinator's state. showBanner then opens a screen, asks for the banner
 * and pumps the main looper until the first callback arrives. Each test asserts on the collected
 * code-message pairs or errors, so a missing callback shows as an empty list.
 */
package unnamed

import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.app.callbacks.LifecycleCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A banner request from a screen, through the facade the start assembles, down the ad core's load chain and back. */
@RunWith(RobolectricTestRunner::class)
class AdCoreTest {

    /** The remote config lists [key] with one ad unit on [network] (or [units], one loaded at a time); the network has answered ready. */
    private fun configure(key: String, network: String = "", units: List<ConfigStore.Resource>? = null) {
        // The section's key is the placement name; with no units given it gets one unit named
        // after the key plus "_unit", and only a given list also sets a retry policy with
        // retryCount 1.
        val section = ConfigStore.Section(key, "").apply {
            items = units ?: listOf(ConfigStore.Resource(key + "_unit", ""))
            if (units != null) settings = ConfigStore.RetryPolicy().apply { retryCount = 1 }
        }
        ConfigStore.update(ConfigStore.Header(network, "app", "sdk"), listOf(section), "", "")
        AppCoordinator.checkReady() // as when the config arrives: the header's network is set up
        AppCoordinator.markFailed()
    }

    private fun showBanner(key: String, container: FrameLayout? = null): List<Pair<Int, String>> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val messages = mutableListOf<Pair<Int, String>>()
        DelegatingAdsFacade.INSTANCE.showBanner(key, container ?: FrameLayout(activity), activity, null, object : LifecycleCallbacks {
            override fun onMessage(code: Int, message: String) {
                messages += code to message
            }

            override fun onResumed() {
                messages += 0 to "shown"
            }
        })
        // Waits at most five seconds, idling the looper every 20 ms, and stops at the first
        // message, so callbacks that arrive after it are not collected and an empty list means
        // nothing answered in time.
        val end = System.currentTimeMillis() + 5_000
        while (messages.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return messages
    }

    @Test
    fun aPlacementTheConfigDoesNotListFails() {
        configure("listed")
        // "unlisted" is not in the config written above, so exactly one message, whatever its
        // code, is the expected answer.
        assertEquals(1, showBanner("unlisted").size)
    }

    @Test
    fun aPlacementAnAppFilterBlocksFailsWithTheFiltersReason() {
        configure("blocked")
        val filter = object : AdFilter {
            // The filter blocks only the placement titled "blocked" and supplies the reason, which
            // must reach the caller with code -1.
            override fun check(label: LabelInfo2) = AdFilterResult(label.title == "blocked", "quiet hours")
        }
        AppCoordinator.addPrimaryListener(filter)
        try {
            assertEquals(listOf(-1 to "quiet hours"), showBanner("blocked"))
        } finally {
            // The filter is removed in finally, even when the assertion fails, so it cannot block
            // placements in later tests that share the process.
            AdManager.primaryListeners().remove(filter)
        }
    }

    @Test
    fun aPlacementWhoseNetworkMakesNoAdFailsAndFreesTheKey() {
        configure("slow", network = "a network the build lacks")
        assertEquals(1, showBanner("slow").size)
        // Besides failing once, the request must release the key in SyncTracker.
        assertFalse(SyncTracker.isRunning("slow"))
    }

    @Test
    fun anInterstitialWhoseNetworkMakesNoAdFails() {
        configure("pause", network = "a network the build lacks")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val failures = mutableListOf<TextPair>()
        AdProvider.INSTANCE.loadInterstitial(activity, "pause", emptyMap<String, Any>(), activity, object : AdCallback {
            override fun onLoaded(overlay: BaseOverlay) {}
            override fun onFailed(overlay: BaseOverlay?, error: TextPair) { failures += error }
        })
        val end = System.currentTimeMillis() + 5_000
        // The same bounded wait as showBanner, but it counts failures instead of messages.
        while (failures.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1, failures.size)
    }

    @Test
    fun aUnitWhoseAdapterNoFactoryMakesIsPassedOverForTheNext() {
        configure("next", units = listOf(ConfigStore.Resource("next_none", "an adapter the build lacks"), ConfigStore.Resource("next_unit", "")))
        // The first unit names an adapter that no factory makes; a single "shown" with no error
        // message means the request skipped it and the next unit filled the banner.
        assertEquals(listOf(0 to "shown"), showBanner("next"))
    }

    @Test
    fun aPlacementTheNetworkFillsShowsInItsContainer() {
        configure("home")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        assertEquals(listOf(0 to "shown"), showBanner("home", container))
        // One child shows the banner view went into the container the caller passed.
        assertEquals(1, container.childCount)
    }
}
