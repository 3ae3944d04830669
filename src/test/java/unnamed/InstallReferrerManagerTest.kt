/*
 * Stores a referrer record in SettingsStore2 and checks that InstallReferrerManager restores it.
 * The test also checks that the manager sends exactly one event to the tracker of
 * DelegatingAdsFacade and exposes the record through asFlow.
 */
package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InstallReferrerManagerTest {
    @Test
    fun storedReferrerIsRestoredAndItsEventReachesTheTracker() {
        // The polling loop reads this list while the tracker adds to it.
        val events = java.util.concurrent.CopyOnWriteArrayList<Map<*, *>>()
        val before = DelegatingAdsFacade.provider
        // The test provider is swapped in before the manager starts and is put back before the
        // assertions.
        DelegatingAdsFacade.provider = AdsConfig.Builder().setTracker { _, params -> events += params }.build()
        val app = RuntimeEnvironment.getApplication()
        SettingsStore2.init(app)
        val stored = RemoteConfig2("utm_source=news&utm_medium=cpc", 1L, 2L, 3L, false)
        // The record is stored as JSON under the second key before the manager is created.
        runBlocking { SettingsStore2.requireInstance().setSecondKey(Json.encodeToString(RemoteConfig2.serializer(), stored)) }

        val manager = InstallReferrerManager.getInstance()
        manager.init(app)
        manager.startConnection2()

        val deadline = System.currentTimeMillis() + 5_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        DelegatingAdsFacade.provider = before
        // single() also requires that exactly one event was tracked.
        assertEquals(stored.code, events.single()["type"])
        assertEquals("false", events.single()["instant"])
        assertEquals(stored, runBlocking { manager.asFlow().first { it != null } })
    }
}
