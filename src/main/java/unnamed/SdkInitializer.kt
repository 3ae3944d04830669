/*
 * Runs SDK setup once, keeps the latest remote config and routes ad revenue reports to one of
 * three trackers. init starts a background coroutine that reports status through the callback,
 * starts a ConfigReceiver registered with EventCenter, logs an event and then collects
 * RemoteConfig.configFlow. Each emitted config is stored in config and handed to applyConfig,
 * which builds one map from the config fields and one from a provider chosen by config type, then
 * passes both to the callback. report reads the stored config and RemoteConfig.remoteValue each
 * time it is called.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import android.app.Application
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Initializes the SDK and forwards reports to the tracker chosen by the remote configuration.
 */
object SdkInitializer {
    /**
     * Backed by a plain Job, so an uncaught failure in its coroutine cancels the whole scope. No
     * method here cancels it.
     */
    private val scope = CoroutineScope(Job().plus(Dispatchers.Default))
    /**
     * Holds the latest config from configFlow. It stays null until the first emission, and report
     * treats null as not disabled.
     */
    private var config: ConfigResult? = null
    /**
     * Set by the first init call and never reset, so later calls return at once even when their
     * arguments differ.
     */
    private val initialized = AtomicBoolean()
    /**
     * Assigned at the end of init. It runs only on report's third tracker branch, once per such
     * report.
     */
    private var pendingTask: ApplicationTask? = null

    /**
     * Reports to the tracker selected by the remote value, unless the current config type disables reporting.
     */
    fun report(
        revenue: Double,
        currency: String,
        network: String,
        adUnitId: String,
        adFormat: String,
        placement: String,
        precision: String,
    ) {
        // Read once into a local, so the null check and the type comparison see the same config
        // even if the collector replaces it meanwhile.
        val route = config
        if (route != null && route.type == XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            )
            return
        }
        val mode = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        val op = RemoteConfig
        // Branches compare remoteValue, ignoring case, against three decoded constants in order,
        // and the first match wins. When none matches, the report is dropped silently.
        when {
            mode.equals(op.remoteValue, ignoreCase = true) ->
                AdImpressionTracker.getInstance().reportAdImpression(revenue, currency, network, adUnitId, adFormat, placement, precision)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                .equals(op.remoteValue, ignoreCase = true) ->
                LegacyAdTracker.getInstance().reportAdImpression(revenue, currency, network, adUnitId, adFormat, placement, precision, 0)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                .equals(op.remoteValue, ignoreCase = true) -> {
                // Null until init has run, in which case the ?. call skips it and only the tracker
                // is called.
                pendingTask?.run()
                ExtraAdTracker.getInstance().reportAdImpression(revenue, currency, network, adUnitId, adFormat, placement, precision)
            }
        }
    }

    /**
     * Initialize SDK components. If already initialized, this call has no effect.
     */
    fun init(application: Application, flag: Boolean, key: String, callback: InitCallback) {
        // compareAndSet lets exactly one caller proceed, even when init is called from several
        // threads at once.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        // The body runs asynchronously, so init returns and sets pendingTask before any callback
        // fires.
        scope.launch {
            callback.onStatus(0, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            // If receiver setup throws, ui becomes null and applyConfig skips onConfig.
            val ui = runCatching {
                ConfigReceiver().also {
                    EventCenter.addReceiver(it)
                    it.start()
                    callback.onStatus(0, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                }
            }.getOrNull()
            runCatching {
                EventCenter.logEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), emptyMap())
            }
            // Every emitted config is handled; a newer one cancels handling of the previous one.
            RemoteConfig.configFlow().collectLatest { result ->
                config = result
                applyConfig(result, ui, callback)
            }
        }
        pendingTask = ApplicationTask(application)
    }

    /**
     * Logs the config, gathers the provider data for its type and passes both to the callback.
     */
    private suspend fun applyConfig(result: ConfigResult, ui: ConfigReceiver?, callback: InitCallback) {
        // A blank config maps to a decoded constant. Otherwise the key is used when it is
        // non-empty, else the type; for example, key "" with type "x" gives "x".
        val identity = if (result.isBlank) XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) else result.key.takeIf { !it.isNullOrEmpty() } ?: result.type
        val initialEnvelope = mapOf(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to identity,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to result.appId,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to result.appKey,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to result.channel,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to result.campaign,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to result.source,
        )
        runCatching {
            EventCenter.logEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), initialEnvelope)
        }
        // The first three branches test specific types. The fourth matches any type other than a
        // fourth constant, so the else branch runs only when type equals that constant.
        val trackerEnvelope: Map<String, String?> = when {
            result.type == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> {
                // Suspends until the provider emits a non-null status. If a newer config arrives,
                // collectLatest cancels this wait.
                val status = StatusProvider.instance.statusFlow().first { it != null }!!
                mapOf(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to status.label,
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to status.primaryValue.toString(),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to status.secondaryValue.toString(),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to status.extraValue.toString(),
                )
            }
            result.type == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> {
                val info = AttributesProvider.instance.attributesFlow().first { it != null }
                // A missing attributes map becomes an empty map.
                info?.attributes?.mapValues { it.value.toString() } ?: emptyMap()
            }
            result.type == XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> {
                val offer = ParamsProvider.instance.paramsFlow().first { it != null }
                offer?.params ?: emptyMap()
            }
            result.type != XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) -> {
                mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to result.type)
            }
            else -> {
                val entity = EntityProvider.instance.entityFlow().first { it != null }
                mapOf(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to (entity?.name ?: ""),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to entity?.timestamp.toString(),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to entity?.enabled.toString(),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to (entity?.value ?: ""),
                )
            }
        }
        // Errors from onConfig are swallowed, so onResult still runs.
        runCatching {
            ui?.onConfig(result)
        }
        // Called once for each config whose handling is not cancelled by a newer one.
        callback.onResult(initialEnvelope, trackerEnvelope, result.type)
    }
}
