/*
 * Collects device and usage values into string maps and routes named events through a chain of
 * listeners before logging them. info is built once and cached, while buildInfoMap copies it and
 * adds session and usage values read fresh on every call. dispatch asks each registered
 * IndexLookup for a verdict, and the first answer other than Int.MAX_VALUE wins. handleResult then
 * uses that verdict to decide separately whether the event reaches EventLogger and
 * AnalyticsManager. start bumps the stored version and registers ExcludedEventFilter, so events
 * dispatched before it skip that filter.
 */
package unnamed

import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList

object DiagnosticsReporter {

    /**
     * In-memory copy of the stored version; 0 means it has not been loaded or saved yet.
     */
    private var version = 0
    /**
     * Copy-on-write, so dispatch can iterate while another thread adds a listener.
     */
    private val listeners = CopyOnWriteArrayList<IndexLookup>()
    /**
     * Fallback used by ExcludedEventFilter when remote config gives no list.
     */
    private val excludedEvents = listOf<String>()

    /**
     * Computed once on first read of info; the result, even if partly filled, is kept for the
     * process lifetime.
     */
    private val lazyInfo = lazy {
        val map = HashMap<String, String>()
        try {
            map.put(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                DeviceMetrics.firstInstallTime(AppHost.context()).toString(),
            )
            map.put(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                DiagnosticsReporter.loadVersion().toString()
            )
            map.put(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                DeviceMetrics.lastUpdateTime(AppHost.context()).toString()
            )
            map.put(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                DeviceMetrics.totalMemory().toString()
            )
            map.put(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                SystemClock.elapsedRealtime().toString()
            )
            map.put(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                DeviceMetrics.availableMemory().toString()
            )
            map.put(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                DeviceMetrics.installAgeDays(AppHost.context()).toString()
            )
            // The network type and battery level are added only when isBcTypeThree() returns true.
            if (isBcTypeThree()) {
                map.put(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    NetworkStatus.networkType().toString()
                )
                map.put(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    DeviceMetrics.batteryLevel().toString()
                )
            }
        } catch (e: Exception) {
            val tag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            e.printStackTrace()
            logError(tag, e.stackTraceToString())
        }
        map
    }

    val info: Map<String, String>
        get() {
            return lazyInfo.value
        }

    /**
     * Returns a new map each call, so callers can change it without touching the cached info.
     */
    fun buildInfoMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map.putAll(info)
        map[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = SessionManager2.sessionId
        map[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = SessionManager2.token
        map[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = AppHost.buildVersion().toString()
        map[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = RuntimeFlags.current().toString()
        map[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = DeviceMetrics.daysSinceInstall(AppHost.context()).toString()
        map[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = UsageStats.sessionCount().toString()
        map[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = ConfigSync.sessionFlow.value.toString()
        map[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = DiagnosticsReporter.timeSinceLastActive().toString()
        map[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] = UsageStats.launchCount().toString()
        return map
    }

    fun timeSinceLastActive(): Long {
        val lastActive = UsageStats.lastActiveTime()
        return DeviceMetrics.timeSince(AppHost.context(), lastActive)
    }

    fun addListener(bk: IndexLookup) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // addIfAbsent skips a listener already present by equals, so repeated calls with the same
        // instance add it once.
        DiagnosticsReporter.listeners.addIfAbsent(bk)
    }

    private fun loadVersion(): Int {
        val i = DiagnosticsReporter.version
        // A positive in-memory value wins; otherwise the stored preference is read, defaulting to
        // 0.
        return if (i > 0) {
            i
        } else {
            Prefs.getInt(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), 0)
        }
    }

    fun start() {
        // Increments the version; for example, a stored value of 4 becomes 5 in both memory and
        // Prefs.
        DiagnosticsReporter.saveVersion(DiagnosticsReporter.loadVersion() + 1)
        DiagnosticsReporter.addListener(DiagnosticsReporter.ExcludedEventFilter())
        EventLogger.init()
        AnalyticsManager.sendStartupEvents(AppHost.context(), AppHost.installSource())
        logInfo(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
    }

    fun dispatch(s: String, map: Map<String, @JvmSuppressWildcards Any?>?) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        var eventParams: Map<String, @JvmSuppressWildcards Any?>? = map
        // With listeners present, the params are copied into a mutable map, or a new empty one
        // when null, so listeners never receive null. With no listeners, the map is passed on as
        // is, possibly null.
        if (DiagnosticsReporter.listeners.isNotEmpty()) {
            eventParams = eventParams?.toMutableMap() ?: HashMap<String, @JvmSuppressWildcards Any?>()
        }
        // Stays Int.MAX_VALUE when no listener gives a verdict.
        var result = Int.MAX_VALUE

        // The first listener that returns anything other than Int.MAX_VALUE decides the result.
        run outer@{
            DiagnosticsReporter.listeners.forEach { listener ->
                var r = listener.indexOf(s, eventParams)
                if (r != Int.MAX_VALUE) {
                    result = r
                    // Leaves the forEach early; a plain return here would leave dispatch and skip
                    // handleResult.
                    return@outer
                }
            }
        }

        DiagnosticsReporter.handleResult(s, eventParams, result)
    }

    /**
     * The two checks are independent, so an event can be logged but not tracked, or the reverse.
     */
    fun handleResult(s: String, map: Map<String, @JvmSuppressWildcards Any?>?, i: Int) {
        if (DispatchResult.allowsEventLog(i)) {
            // A null map reaches EventLogger as an empty map, but AnalyticsManager below gets it
            // unchanged.
            EventLogger.logEvent(s, map ?: emptyMap())
        } else {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + s + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + i + ")"
            )
        }
        if (DispatchResult.allowsAnalytics(i)) {
            AnalyticsManager.trackEvent(s, map)
        } else {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + s + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + i + ")"
            )
        }
    }

    /**
     * Sends the value as a string in a single-entry map; for example, 1500 becomes "1500".
     */
    fun reportTime(l: Long) {
        DiagnosticsReporter.dispatch(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to java.lang.String.valueOf(l))
        )
    }

    /**
     * Writes both the in-memory field and Prefs, so later loadVersion calls use the field.
     */
    private fun saveVersion(version: Int) {
        DiagnosticsReporter.version = version
        Prefs.putInt(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            version
        )
    }

    /**
     * Blocks event names listed in remote config by answering 1 for them.
     */
    class ExcludedEventFilter : IndexLookup {
        override fun indexOf(s: String, map: Map<String, @JvmSuppressWildcards Any?>?): Int {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            // A null remote list falls back to excludedEvents.
            val list = RemoteConfig.getStringList(StringConstants.EXCLUDED_EVENTS_KEY) ?: DiagnosticsReporter.excludedEvents
            if (list.contains(s)) {
                logError(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), s + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                return 1
            }
            // Unlisted names get no verdict, so later listeners are still asked.
            return Int.MAX_VALUE
        }
    }
}
