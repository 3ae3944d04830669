/*
 * Sets up the attribution SDK once, mirrors its attribution results into a state flow and keeps
 * the latest state persisted in the settings store. initialize2 pre-initializes and initializes
 * the SDK with a listener that writes each success or failure into attributionState and reports
 * analytics events. It then launches a coroutine that restores any stored state and collects
 * attributionUpdates. That flow passes through MappedAttributionFlow, which may swap in a state
 * parsed from the analytics logger's deviceId value, then drops nulls and equivalent repeats
 * before AttributionStateCollector writes changed states back to storage. A single shared instance
 * is exposed through the companion object.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.reyun.solar.engine.OnAttributionListener
import com.reyun.solar.engine.OnInitializationCallback
import com.reyun.solar.engine.SolarEngineConfig
import com.reyun.solar.engine.SolarEngineManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.json.JSONObject

class AttributionManager2 {

    // --- Instance Fields ---

    var attributed: Boolean = false
    /**
     * Null until initialize2 runs; it is stored as the Application so the SDK calls get a
     * process-wide context.
     */
    private var application: Application? = null
    /**
     * Guards initialize2 so that only the first call with a non-empty key performs setup.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Null means no result or restored state yet; attributionUpdates filters that null out, and a
     * failure replaces it with AttributionState.empty().
     */
    private val attributionState = MutableStateFlow<AttributionState?>(null)
    /**
     * SupervisorJob stops a failure in one launched coroutine from cancelling the scope; nothing
     * here cancels the scope, so the collection started in initialize2 runs for the life of the
     * instance.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var appKey: String = ""

    private val attributionListener = AttributionListener()

    /**
     * Resolves the SDK singleton on each access instead of storing it.
     */
    val solarEngine: SolarEngineManager
        get() {
            val instance = SolarEngineManager.getInstance()
            return instance
        }

    // --- Initialization ---

    fun initialize2(context: Context, key: String, channel: String) {
        // An empty key returns before the flag is touched, so a later call with a real key can
        // still initialize.
        if (key.isEmpty()) return
        // Only the caller that flips the flag from false to true continues; concurrent or repeated
        // calls return here.
        if (!initialized.compareAndSet(false, true)) return

        // Uses the context itself when it is an Application, otherwise its applicationContext cast
        // to Application.
        application = (context as? Application) ?: context.applicationContext as Application
        appKey = key

        solarEngine.preInit(application!!, key)
        solarEngine.setChannel(channel)

        val builder = SolarEngineConfig.Builder()
        // Logging is turned on when either the analytics logger is enabled or the builder's own
        // debug field is already true.
        val enableDebug = AnalyticsLogger2.isEnabled() || builder.debug
        if (enableDebug) {
            builder.logEnabled()
        }

        val config = builder.build().apply {
            // The listener is attached before initialize receives the config, so attribution
            // results from that start reach attributionListener.
            setOnAttributionListener(attributionListener)
        }

        solarEngine.initialize(application!!, key, config, InitializationCallback())

        // Runs on Dispatchers.Default, so the settings read and the endless collection do not
        // block the caller.
        scope.launch {
            val cachedJson = SettingsStore2.requireInstance().readThirdKey()
            // A missing, empty or unparsable stored string yields null, because runCatching
            // swallows parse errors.
            val stored = cachedJson?.takeIf { it.isNotEmpty() }?.let {
                runCatching { AttributionState.fromString(it) }.getOrNull()
            }

            // A stored empty state is neither published to the flow nor reported as an event.
            if (stored != null && stored != AttributionState.empty()) {
                applyState(stored)
            }

            // cached starts at the restored state, so the collector rewrites storage only when a
            // later state differs from it.
            var cached = stored
            attributionUpdates().collect(AttributionStateCollector(
                { cached },
                { cached = it }
            ))
        }
    }

    // --- Public Accessors ---

    val isInitialized: Boolean
        get() = initialized.get()

    /**
     * Wraps the in-memory state flow; while the analytics logger is enabled,
     * a state parsed from its override value replaces each emitted state.
     */
    fun createStateFlow(): Flow<AttributionState?> {
        // Start with the main in-memory state flow
        var updateFlow: Flow<AttributionState?> = attributionState.asStateFlow()

        // Substitute the logger's override state when one can be parsed
        updateFlow = MappedAttributionFlow(updateFlow, this)

        return updateFlow
    }

    /**
     * Returns the non-null states, skipping any that are equivalent to the previous one.
     */
    fun attributionUpdates(): Flow<AttributionState> {
        // Filtering nulls first keeps the initial null of attributionState from collectors;
        // distinctUntilChanged then compares with isEquivalentTo rather than equals.
        return createStateFlow()
            .filterNotNull()
            .distinctUntilChanged { previous, current ->
                isEquivalent(previous, current)
            }
    }

    /**
     * A null channel and a null attributionType become empty strings; the campaign, ad set and
     * creative fields pass through unchanged.
     */
    fun buildEventParams(state: AttributionState): AnalyticsLogger2.AttributionParams {
        return AnalyticsLogger2.AttributionParams(
            state.channel ?: "",
            state.campaignId,
            state.campaignName,
            state.adSetId,
            state.adSetName,
            state.creativeId,
            attributionType = state.attributionType ?: ""
        )
    }

    // --- Private Logic ---

    private fun applyState(state: AttributionState) {
        // Publishing first lets the collector started in initialize2 see the restored state and
        // compare it against its cached copy.
        attributionState.value = state

        Logger2.debug(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + state
        )

        AnalyticsLogger2.captureEvent(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            state.isAttributed,
            buildEventParams(state)
        )
    }

    private fun isEquivalent(previous: AttributionState, current: AttributionState): Boolean {
        return previous.isEquivalentTo(current)
    }

    // --- Inner Classes ---

    private class MappedAttributionFlow(
        private val upstream: Flow<AttributionState?>,
        private val manager: AttributionManager2
    ) : Flow<AttributionState?> {

        /**
         * Each collection wraps the downstream collector, so the override is checked for every
         * emitted value, not once per subscription.
         */
        override suspend fun collect(collector: FlowCollector<AttributionState?>) {
            upstream.collect(MappingCollector(collector))
        }

        private class MappingCollector(
            private val downstream: FlowCollector<AttributionState?>
        ) : FlowCollector<AttributionState?> {

            override suspend fun emit(value: AttributionState?) {
                var state = value

                // Example: with the logger enabled and deviceId holding JSON that parses, every
                // upstream value, including null, is replaced by the parsed state. If parsing
                // fails, the error is logged and the original value passes on.
                if (AnalyticsLogger2.isEnabled()) {
                    val deviceId = AnalyticsLogger2.deviceId
                    if (!deviceId.isNullOrEmpty()) {
                        val deviceId = AnalyticsLogger2.deviceId
                        if (deviceId != null) {
                            val result = deviceId?.let { jsonStr ->
                                    runCatching {
                                        val parsed = AttributionState.fromString(jsonStr)
                                        Logger2.warn(
                                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + parsed
                                        )
                                        parsed
                                    }.onFailure { throwable ->
                                        Logger2.error(
                                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                                            throwable
                                        )
                                    }.getOrNull()
                            }
                            if (result != null) {
                                state = result
                            }
                        }
                    }
                }

                downstream.emit(state)
            }
        }
    }

    /**
     * Only logs the SDK's completion code.
     */
    private class InitializationCallback : OnInitializationCallback {
        override fun onInitializationCompleted(code: Int) {
            Logger2.debug(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + code
            )
        }
    }

    private inner class AttributionListener : OnAttributionListener {
        override fun onAttributionSuccess(json: JSONObject) {
            val tag: String
            val message: String
            // Only the log output depends on the attributed flag: when it is true the full JSON is
            // logged, otherwise only its count of name/value pairs.
            if (attributed) {
                tag = XorCipher.decodeToString(
                    byteArrayOf(60, -113, -57, -54, 80, 23, -67, 64, 1, -104, -61, -33),
                    byteArrayOf()
                )
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + json
            } else {
                tag = XorCipher.decodeToString(
                    byteArrayOf(-56, -62, -50, 6, 126, 127, 41, -126, -11, -43, -54, 19),
                    byteArrayOf()
                )
                message = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + json.length()
            }
            Logger2.debug(tag, message)

            // The previous value is read before it is overwritten, so the event below fires only
            // when the new result is not equivalent to what was held, whether that was a restored
            // state, an empty state or null.
            val currentRaw = attributionState.value
            val newState = AttributionState.fromJson(json)
            attributionState.value = newState

            if (!newState.isEquivalentTo(currentRaw)) {
                AnalyticsLogger2.captureEvent(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    newState.isAttributed,
                    buildEventParams(newState)
                )
            }
        }

        override fun onAttributionFail(code: Int) {
            Logger2.warn(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + code
            )

            // A failure fills in the empty state only when nothing is held yet, so an earlier
            // success or restored state is kept.
            if (attributionState.value == null) {
                attributionState.value = AttributionState.empty()
            }

            // Reported on every failure, with true in the position where successes pass
            // isAttributed, and the code as a string.
            AnalyticsLogger2.captureEvent(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                true,
                errorCode = code.toString()
            )
        }
    }

    /**
     * Works through getter and setter lambdas over the local variable in initialize2, so the
     * cached state lives in that coroutine, not in this class.
     */
    private class AttributionStateCollector(
        private val getCached: () -> AttributionState?,
        private val setCached: (AttributionState?) -> Unit
    ) : FlowCollector<AttributionState> {

        override suspend fun emit(value: AttributionState) {
            handleAttribution(value)
        }

        private suspend fun handleAttribution(state: AttributionState) {
            val cached = getCached()
            // With no cached state, storage is written only while it is still empty. If a stored
            // string exists but failed to parse, nothing is written and cached stays null, so
            // later emissions take this branch as well.
            if (cached == null) {
                // Only persist the first state when nothing has been stored yet
                if (SettingsStore2.requireInstance().readThirdKey().isNullOrEmpty()) {
                    setCached(state)
                    SettingsStore2.requireInstance().setThirdKey(AttributionState.toJsonString(state))
                    Logger2.debug(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                }
            } else {
                val currentCached = getCached()
                // Writes only when the state differs from the cached one both by equals and by
                // isEquivalentTo, then updates the cache for the next comparison.
                if (currentCached != state && !state.isEquivalentTo(currentCached)) {
                    setCached(state)
                    SettingsStore2.requireInstance().setThirdKey(AttributionState.toJsonString(state))
                    Logger2.debug(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Created eagerly and returned by getInstance; the public constructor still allows
         * separate instances, each with its own state and scope.
         */
        private val instance = AttributionManager2()
        private val primaryLabel = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        private val secondaryLabel = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        fun getInstance(): AttributionManager2 = instance
    }
}
