package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsStartTest {
    @Test
    fun appStartStartsTheAnalyticsSdkAndAReportedEventReachesItWithTheDiagnostics() {
        // the app's start ran the "Analytics" module: a session is open and the SDK (no server) queued its start event
        assertTrue(SessionManager2.getToken().isNotEmpty())
        assertTrue(ContextProvider2.sentEvents().any { it.key == "start" && it.value["first_launch"] == true })

        DiagnosticsReporter.reportTime(42)

        // the event goes through the listeners (none holds it back) to the SDK; its hidden keys are all "", so the
        // event's own parameter is the one left under "" after the diagnostics map
        val sent = ContextProvider2.sentEvents().last()
        assertEquals("", sent.key)
        assertEquals("42", sent.value[""])
    }

    @Test
    fun anEventTheRemoteConfigExcludesIsHeldBack() {
        ConfigSync.getConfigFlow().value = mapOf(StringConstants.EXCLUDED_EVENTS_KEY to "[\"\"]")
        val before = ContextProvider2.sentEvents().size
        DiagnosticsReporter.reportTime(7)
        ConfigSync.getConfigFlow().value = emptyMap<Any, Any>()
        assertEquals(before, ContextProvider2.sentEvents().size)
    }
}
