/*
 * Loads interstitials through ResourceRouter.INSTANCE against a small ConfigStore setup and
 * collects the reason from each onFailed. configure writes sources s1 and s2 with one unit each,
 * plus "page", whose items name s1 and s2. It then moves AppCoordinator through checkReady and
 * markFailed. load polls until a failure arrives or five seconds pass, so a load that succeeds
 * returns an empty list.
 */
package unnamed

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Interstitial loads through ResourceRouter: a paged placement (its items are other placements) and an unlisted one. */
@RunWith(RobolectricTestRunner::class)
class ResourceRouterTest {

    private fun configure() {
        val sources = listOf("s1", "s2").map { key ->
            ConfigStore.Section(key, "").apply { items = listOf(ConfigStore.Resource(key + "_unit", "")) }
        }
        // it.title is the key each source section was built with, so page's items are the
        // placements s1 and s2.
        val paged = ConfigStore.Section("page", "").apply { items = sources.map { ConfigStore.Resource(it.title, "") } }
        ConfigStore.update(ConfigStore.Header("", "app", "sdk"), sources + paged, "", "")
        AppCoordinator.checkReady()
        AppCoordinator.markFailed()
    }

    private fun load(key: String): List<String> {
        val failures = mutableListOf<String>()
        // onLoaded does nothing, so only a failure ends the wait; error.second carries the reason
        // text.
        ResourceRouter.INSTANCE.loadInterstitial(RuntimeEnvironment.getApplication(), key, emptyMap<String, Any>(), null, object : AdCallback {
            override fun onLoaded(overlay: BaseOverlay) {}
            override fun onFailed(overlay: BaseOverlay?, error: TextPair) {
                failures += error.second
            }
        })
        val end = System.currentTimeMillis() + 5_000
        while (failures.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return failures
    }

    @Test
    fun anUnlistedPlacementFails() {
        configure()
        // Only the count is checked: an unlisted key yields one failure, whatever its text.
        assertEquals(1, load("unlisted").size)
    }

    @Test
    fun aPagedPlacementAnAppFilterBlocksFailsWithTheFiltersReason() {
        configure()
        // The filter blocks only the label titled "page", giving "quiet hours". The assertion
        // expects that reason to be the single failure.
        val filter = object : AdFilter {
            override fun check(label: LabelInfo2) = AdFilterResult(label.title == "page", "quiet hours")
        }
        AppCoordinator.addPrimaryListener(filter)
        try {
            assertEquals(listOf("quiet hours"), load("page"))
        } finally {
            AdManager.primaryListeners().remove(filter)
        }
    }
}
