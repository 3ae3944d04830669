/*
 * Tracks install attribution from the AppsFlyer SDK through one shared instance, holding the
 * latest value in a state flow and persisting it. init configures and starts the SDK once. It then
 * launches a coroutine that restores the saved attribution from SettingsStore2 and writes back
 * each new distinct value. The conversion listener fills attributionState on success or failure,
 * and startSdk can start the SDK from an activity at most once. getAttributionFlow can swap in a
 * map parsed from the AnalyticsLogger2 user id, and getDistinctAttributionFlow drops placeholders,
 * nulls and repeats.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.concurrent.atomic.AtomicBoolean

class AttributionManager {
    /**
     * Read in init for the SDK debug flag and on each success to log the whole map instead of its
     * size, so it must be set before init to affect the SDK.
     */
    var debugEnabled: Boolean = false

    /**
     * Assigned only by init, so requireApplication throws until init has accepted a key.
     */
    private var application: Application? = null

    /**
     * Switched to true once by compareAndSet in init and never reset, so every later init call
     * returns early.
     */
    private val initialized: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Makes the start call in startSdk run at most once; the start made in init with the
     * Application does not set it.
     */
    private val startGuard: AtomicBoolean = AtomicBoolean(false)

    /**
     * Null means no result yet, and the empty placeholder marks a failed lookup or start; the
     * listener, startSdk and the restore step write it.
     */
    private val attributionState: MutableStateFlow<AttributionData?> = MutableStateFlow(null)

    /**
     * Kept from init so startSdk can start with the same key; it stays empty until init gets past
     * its checks.
     */
    private var devKey: String = ""

    /**
     * The SupervisorJob keeps a failure in one launched job from cancelling the other; the scope
     * is never cancelled, so the persistence collector lives as long as this instance.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
        // Deep-link data is only counted in a log and never reaches attributionState.
        override fun onAppOpenAttribution(map: MutableMap<String, String>) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + map.size)
        }

        override fun onAttributionFailure(message: String?) {
            Logger2.warning(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + message)
        }

        override fun onConversionDataFail(message: String?) {
            Logger2.warning(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + message)
            // The placeholder is written only while nothing is held, so a failure after a success
            // or restore keeps the earlier value, and the event is captured only on that first
            // transition.
            if (attributionState.value == null) {
                attributionState.value = AttributionData.Companion.empty()
                AnalyticsLogger2.captureEvent(category = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), name = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), isSensitive = true, extraInfo = message ?: XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            }
        }

        // Every success replaces the state, but the event is captured only when isSameAs finds a
        // change; a second identical callback updates the state and logs nothing.
        override fun onConversionDataSuccess(map: MutableMap<String, Any>) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            if (debugEnabled) {
                val d = byteArrayOf(-52, -48, 122, -86, -128, 24, -29, 100, -15, -57, 126, -65)
                val s = XorCipher.decodeToString(d, byteArrayOf())
                Logger2.debug(s, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + map)
            } else {
                val d = byteArrayOf(26, 112, 45, 2, -65, 95, 66, 116, 39, 103, 41, 23)
                Logger2.debug(XorCipher.decodeToString(d, byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + map.size)
            }
            val previous = attributionState.value
            // forceOrganic is false, so the SDK map alone decides organic status.
            val current = AttributionData(attributionMap = map, forceOrganic = false)
            attributionState.value = current
            if (!current.isSameAs(previous)) {
                AnalyticsLogger2.captureEvent(category = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), name = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), isSensitive = current.isOrganic(), details = buildAnalyticsData(current))
            }
        }
    }

    private val requestListener: AppsFlyerRequestListener = RequestListener()

    fun init(context: Context, appsFlyerKey: String, enableLogs: Boolean) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // The empty-key check comes before compareAndSet, so an empty key does not use up the
        // one-time initialization.
        if (appsFlyerKey.isEmpty()) {
            return
        }
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        // A non-Application context is cast from its applicationContext, which throws
        // ClassCastException if that is not an Application.
        val app = if (context is Application) {
            context
        } else {
            context.applicationContext as Application
        }
        application = app
        devKey = appsFlyerKey
        val instance = AppsFlyerLib.getInstance()
        // Consent and debug logging are set before instance.init and start in this order, so they
        // are in place for the first start call.
        instance.setConsentData(AppsFlyerConsent(true, true, true, false))
        instance.setDebugLog(debugEnabled)
        instance.init(appsFlyerKey, conversionListener, app)
        instance.enableTCFDataCollection(true)
        val activity = ActivityTracker.instance.getTopActivity()
        // With no activity on top the SDK starts with the Application directly; otherwise startSdk
        // starts it with the activity under startGuard.
        if (activity == null) {
            instance.start(app, appsFlyerKey, requestListener)
        } else {
            startSdk(activity = activity)
        }
        if (enableLogs) {
            // logSession runs 1.2 s later on IO, and any exception it throws is swallowed by
            // runCatching.
            scope.launch(Dispatchers.IO) {
                delay(1200L)
                runCatching {
                    instance.logSession(app)
                }
            }
        }
        Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), StringBuilder().apply {
            append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            append(appsFlyerKey)
            append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            append(activity != null)
            append(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            append(enableLogs)
        }.toString())
        // Restores the stored attribution, then persists each new distinct attribution.
        scope.launch {
            val stored = SettingsStore2.requireInstance().readFirstKey()
            // An empty, missing or unparsable stored string yields null instead of throwing.
            val restored: AttributionData? = if (!stored.isNullOrEmpty()) {
                runCatching { AttributionData.fromJson(stored) }.getOrNull()
            } else {
                null
            }
            if (restored != null) {
                val map = restored.attributionMap()
                // Only a restored value with a non-empty map is published, which also captures an
                // analytics event.
                if (!map.isNullOrEmpty()) {
                    publishAttribution(restored)
                }
            }
            // Holds what was last written, so repeated emissions do not rewrite storage.
            var lastSaved: AttributionData? = restored
            getDistinctAttributionFlow().collect { attribution ->
                if (attribution == null) {
                    return@collect
                }
                // With nothing restored, the store is checked again; if still empty, the first
                // attribution is written at once, e.g. A is saved and a later distinct B replaces
                // it. If the store already has a value, lastSaved stays null and the check below
                // returns, so that value is kept.
                if (lastSaved == null) {
                    val saved = SettingsStore2.requireInstance().readFirstKey()
                    if (saved.isNullOrEmpty()) {
                        lastSaved = attribution
                        SettingsStore2.requireInstance().setFirstKey(AttributionData.toJson(attribution))
                        Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                        return@collect
                    }
                }
                val previous = lastSaved
                // Both plain equality and isSameAs count as unchanged, so only a real change is
                // written.
                if (previous == null || previous == attribution || attribution.isSameAs(previous)) {
                    return@collect
                }
                lastSaved = attribution
                SettingsStore2.requireInstance().setFirstKey(AttributionData.toJson(attribution))
                Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * The guard stays set even when start throws, so there is no retry; a failure replaces any
     * held attribution with the placeholder, unlike onConversionDataFail.
     */
    fun startSdk(activity: Activity) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        if (startGuard.compareAndSet(false, true)) {
            val error = runCatching {
                AppsFlyerLib.getInstance().start(activity, devKey, requestListener)
            }.exceptionOrNull()
            if (error != null) {
                Logger2.warning(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), error)
                AnalyticsLogger2.logException(context = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), exception = error)
                attributionState.value = AttributionData.Companion.empty()
            }
        }
    }

    /**
     * Delegates to AttributionData.isOrganic; the listener and publishAttribution pass the same
     * result as isSensitive.
     */
    fun isOrganic(data: AttributionData): Boolean {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return data.isOrganic()
    }

    /**
     * Used by getDistinctAttributionFlow as its equality test.
     */
    fun isSameAttribution(first: AttributionData, second: AttributionData): Boolean {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return first.isSameAs(second)
    }

    fun buildAnalyticsData(attribution: AttributionData): AnalyticsLogger2.EventDetails {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        // A missing id or name becomes an empty string; the other fields are passed as returned,
        // and environment fills the accessToken field.
        val id = attribution.id() ?: ""
        val name = attribution.name() ?: ""
        return AnalyticsLogger2.EventDetails(campaignId = id, username = attribution.username(), userEmail = attribution.email(), ipAddress = attribution.ipAddress(), segment = attribution.segment(), accessToken = attribution.environment(), eventName = name)
    }

    /**
     * Throws NullPointerException if init has not yet accepted a key.
     */
    fun requireApplication(): Application {
        return application!!
    }

    /**
     * True as soon as init passes its key check, before the SDK reports anything.
     */
    fun isInitialized(): Boolean {
        return initialized.value
    }

    /**
     * The empty placeholder is removed first, then nulls, then consecutive values that isSameAs
     * treats as equal. Because the source is a state flow, a new collector gets the current value
     * first.
     */
    fun getDistinctAttributionFlow(): Flow<AttributionData?> {
        val attributionFlow: Flow<AttributionData?> = getAttributionFlow()
        val distinct: Flow<AttributionData?> = DistinctAttributionFlow(attributionFlow)
            .filterNotNull()
            .distinctUntilChanged { first, second -> isSameAttribution(first, second) }
        return distinct
    }

    /**
     * Writes the state before capturing the event; a later conversion callback can still replace
     * it.
     */
    private fun publishAttribution(attribution: AttributionData) {
        attributionState.value = attribution
        Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + attribution)
        AnalyticsLogger2.captureEvent(category = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), name = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), isSensitive = attribution.isOrganic(), details = buildAnalyticsData(attribution))
    }

    fun getAttributionFlow(): Flow<AttributionData?> {
        val stateFlow = attributionState.asStateFlow()
        // Each call builds a new wrapper around the same state flow.
        return CachedConversionFlow(source = stateFlow, manager = this)
    }

    // Drops the empty placeholder attribution.
    private class DistinctAttributionFlow(
        private val source: Flow<AttributionData?>,
    ) : Flow<AttributionData?> {
        /**
         * Each value is compared by equality with a fresh empty(), so the filter relies on
         * AttributionData equality; null passes through and is removed later by filterNotNull.
         */
        override suspend fun collect(collector: FlowCollector<AttributionData?>) {
            source.collect { value ->
                if (value != AttributionData.Companion.empty()) {
                    collector.emit(value)
                }
            }
        }
    }

    /**
     * Only logs, and neither callback changes attributionState.
     */
    private class RequestListener : AppsFlyerRequestListener {
        override fun onSuccess() {
            Logger2.debug(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        }

        override fun onError(errorCode: Int, errorDesc: String) {
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            Logger2.warning(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + errorCode + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + errorDesc)
            // The code and description are packed into an Exception message so they can go through
            // logException.
            AnalyticsLogger2.logException(context = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), exception = Exception("[" + errorCode + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + errorDesc + ")"))
        }
    }

    // When analytics is enabled, prefers the attribution parsed from the analytics user data.
    private class CachedConversionFlow(
        private val source: Flow<AttributionData?>,
        manager: AttributionManager,
    ) : Flow<AttributionData?> {
        override suspend fun collect(collector: FlowCollector<AttributionData?>) {
            // When analytics is enabled and its user id is non-empty, that id is parsed as a JSON
            // object and replaces the upstream value, even a null one.
            source.collect { value ->
                var resolved = value
                if (AnalyticsLogger2.isEnabled()) {
                    val userId = AnalyticsLogger2.getUserId()
                    if (!userId.isNullOrEmpty()) {
                        var cached: AttributionData? = null
                        val accessToken = AnalyticsLogger2.getUserId()
                        if (accessToken != null) {
                            cached = runCatching {
                                val attributionMap = AnalyticsLogger2.json.decodeFromString(JsonObject.serializer(), accessToken).mapValues { entry ->
                                    val element = entry.value
                                    // String primitives keep their content and other elements keep
                                    // their JSON text; for example, {"a":"x","b":1} becomes a→x
                                    // and b→1.
                                    if (element is JsonPrimitive && element.isString) element.content else element.toString()
                                }
                                val data = AttributionData(attributionMap = attributionMap, forceOrganic = false)
                                Logger2.warning(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + data)
                                data
                            }.onFailure { error -> Logger2.error(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), error) }.getOrNull()
                        }
                        if (cached != null) {
                            resolved = cached
                        }
                    }
                }
                collector.emit(resolved)
            }
        }
    }

    companion object {
        /**
         * Created eagerly with the companion, so getInstance always returns this same object.
         */
        private val instance: AttributionManager = AttributionManager()

        private val tagOne: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        private val tagTwo: String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        fun getInstance(): AttributionManager {
            return instance
        }
    }
}
