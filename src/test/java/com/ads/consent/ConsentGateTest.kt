/*
 * Robolectric tests that drive ConsentViewModel and ConsentHelper against a placement set up in
 * ConfigStore and check the first ResultState or answer each gives. configure seeds the config and
 * the coordinator. emitted starts a fresh model and pumps the main looper until an event arrives
 * or time runs out. withFilter installs an app filter only for the length of a block.
 */
package com.ads.consent

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import com.app.consent.ConsentHelper
import com.x.result.ResultState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdFilter
import unnamed.AdFilterResult
import unnamed.AdManager
import unnamed.AppCoordinator
import unnamed.ConfigStore
import unnamed.LabelInfo2

/** The consent gate a loading screen runs: it asks the ad core for the placement and emits what came of it. */
@RunWith(RobolectricTestRunner::class)
class ConsentGateTest {

    /**
     * Stores one section named key, with one resource named key + "_unit", then readies the
     * coordinator and marks it failed. Every test reaches this before it starts the gate, either
     * directly or through withFilter.
     */
    private fun configure(key: String) {
        val section = ConfigStore.Section(key, "").apply {
            items = listOf(ConfigStore.Resource(key + "_unit", ""))
        }
        ConfigStore.update(ConfigStore.Header("", "app", "sdk"), listOf(section), "", "")
        AppCoordinator.checkReady() // as when the config arrives: the header's network is set up
        AppCoordinator.markFailed()
    }

    /**
     * The timeout goes both to launchCheck and to emitted's wait, which adds 2 s of slack, so by
     * default the loop gives up after about 7 s.
     */
    private fun check(key: String, timeoutMillis: Long = 5_000) =
        emitted(timeoutMillis) { launchCheck(key, timeoutMillis) }

    private fun emitted(timeoutMillis: Long = 5_000, start: ConsentViewModel.() -> Unit): ResultState? {
        val model = ConsentViewModel(RuntimeEnvironment.getApplication())
        var result: ResultState? = null
        // first() completes after one event. An event that is not a ResultState makes the cast
        // throw inside the coroutine, and result stays null.
        model.viewModelScope.launch { result = model.events.first() as ResultState }
        model.start()
        val end = System.currentTimeMillis() + timeoutMillis + 2_000
        // Idling runs the work posted to the main looper, and the sleep gives work on other
        // threads time to finish. On timeout result stays null, and the caller's assertEquals then
        // reports the mismatch.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result
    }

    /** Runs [block] with an app filter that blocks the placement "blocked"; answers the placements it was asked about. */
    private fun withFilter(block: () -> Unit): List<String> {
        configure("blocked")
        // Records each label title the filter is asked about, in call order, duplicates included.
        val asked = mutableListOf<String>()
        val filter = object : AdFilter {
            override fun check(label: LabelInfo2): AdFilterResult {
                asked += label.title
                // The result's flag is true only for the title "blocked"; every other title gets
                // false with the same reason text.
                return AdFilterResult(label.title == "blocked", "quiet hours")
            }
        }
        AppCoordinator.addPrimaryListener(filter)
        try {
            block()
        } finally {
            // Removal sits in finally so that a failing block leaves no filter behind for later
            // tests. It goes through AdManager's list, although the filter was added through
            // AppCoordinator.
            AdManager.primaryListeners().remove(filter)
        }
        return asked
    }

    @Test
    fun aPlacementTheNetworkFillsEmitsTrue() {
        configure("allowed")
        assertEquals(ResultState.Flagged(true), check("allowed"))
    }

    @Test
    fun aPlacementAnAppFilterBlocksEmitsFalse() {
        var result: ResultState? = null
        val asked = withFilter { result = check("blocked") }
        assertEquals(ResultState.Flagged(false), result)
        // A list holding just "blocked" shows the filter was consulted exactly once, for the
        // placement that was checked.
        assertEquals(listOf("blocked"), asked)
    }

    @Test
    fun theHelpersRequestForABlockedPlacementAnswersFalse() {
        val answers = mutableListOf<Boolean>()
        withFilter {
            // The callback appends each answer, and the loop waits up to 5 s for the first one; an
            // empty list then fails the assertion below.
            ConsentHelper.instance.requestConsent(RuntimeEnvironment.getApplication(), "blocked") { answers += it }
            val end = System.currentTimeMillis() + 5_000
            while (answers.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertEquals(listOf(false), answers)
    }

    @Test
    fun anAdThatCannotBeShownEndsTheGate() {
        configure("listed")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The config lists "listed", but the ad is loaded for "unlisted", and the gate's first
        // event is Empty.
        assertEquals(ResultState.Empty, emitted { loadAd("unlisted", activity) })
    }
}
