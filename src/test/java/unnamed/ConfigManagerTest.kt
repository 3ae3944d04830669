/*
 * Checks that ConfigManager, given a primary source whose answer is Base64-encoded JSON of
 * placement flags, hands values to the settings listener and installs load gates on AdManager. A
 * placement set to "0" is blocked and one set to "1" is not.
 */
package unnamed

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.flowOf
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {
    @Test
    fun channelConfigFromALocalAnswerGatesThePlacementsItTurnsOff() {
        val applied = mutableListOf<Map<*, *>>()
        // The listener reports itself enabled and ready and records each map it is given.
        val listener = object : SettingsStore {
            override fun isEnabled() = true
            override fun getTimestamp() = 0L
            override fun getName() = ""
            override fun isReady() = true
            override fun applyValues(source: String, values: Map<Any?, Any?>?) { applied += values!! }
        }
        // The hidden channel table is empty here, so the default entry ("" at run time) is taken.
        val answer = """{"home_banner":"0","feed_native":"1"}""".encodeUtf8().base64()
        val settings = ResolvedConfig.Builder().setEnabled(true).setListener(listener)
            .setPrimary(ValueProvider { flowOf(mapOf("" to answer)) })
            .setFallback(ValueProvider { flowOf("store") })
            .build()
        ConfigManager.init(RuntimeEnvironment.getApplication(), settings)

        // init applies values asynchronously, so the test polls for up to 5 seconds until two maps
        // have arrived.
        val deadline = System.currentTimeMillis() + 5_000
        while (applied.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(2, applied.size)
        val loadGate = AdManager.primaryListeners()
        // At least one gate must block home_banner, and no gate may block feed_native.
        assertTrue(loadGate.any { it.check(LabelInfo2("home_banner", "", "", "")).isBlocked })
        assertFalse(loadGate.any { it.check(LabelInfo2("feed_native", "", "", "")).isBlocked })
    }
}
