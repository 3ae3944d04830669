/*
 * Checks that the attribution start module, once it has a SolarEngine key, initializes the
 * attribution manager. When the SDK reports failure, the module must both send error 1001 to the
 * tracker and store the empty attribution state. The facade's provider is swapped for one whose
 * tracker collects events, then restored, and the key is cleared so later tests start without it.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttributionStartTest {
    @Test
    fun appStartWithAKeyStartsSolarEngineAndStoresItsFailedAttributionAsEmpty() {
        val events = java.util.concurrent.CopyOnWriteArrayList<Map<*, *>>()
        val before = DelegatingAdsFacade.provider
        DelegatingAdsFacade.provider = AdsConfig.Builder().setTracker { _, params -> events += params }.build()
        val app = RuntimeEnvironment.getApplication()
        // the app's start ran its modules without keys: the attribution SDKs were not started
        assertTrue(!AttributionManager2.getInstance().isInitialized)
        ConfigKeys.solarEngineKey = "se-key"
        ConfigKeys.solarEngineChannel = "store"
        ServiceLocator2.get(StartupModule::class.java, "Attribution")!!.initialize(app)

        // the SDK (stand-in: no server) answers that attribution failed; the manager reports it and stores the empty state
        val deadline = System.currentTimeMillis() + 5_000
        fun stored() = runBlocking { SettingsStore2.requireInstance().readThirdKey() }
        fun failure() = events.any { it["error"] == "1001" }
        // Polls every 20 ms for up to five seconds until both the failure event and a non-empty
        // stored value exist, since they arrive from other threads in no fixed order.
        while ((!failure() || stored().isNullOrEmpty()) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        DelegatingAdsFacade.provider = before
        ConfigKeys.solarEngineKey = null
        assertTrue(AttributionManager2.getInstance().isInitialized)
        assertTrue(failure())
        assertEquals(AttributionState.toJsonString(AttributionState.empty()), stored())
    }
}
