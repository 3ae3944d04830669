/*
 * Sets up once, then collects remote configs on a background scope and feeds each result into two
 * flows registered with AppCoordinator. Each channel value is zipped with a map of encoded
 * configs, mapped to a key through a lazily built table, and used to pick an entry, with a default
 * key as fallback. The entry is base64-decoded and parsed as JSON into RemoteConfig; missing,
 * undecodable or unparseable entries are logged and skipped, so the flows keep their earlier
 * values.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import android.app.Application
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

internal object ConfigManager {

    /**
     * The SupervisorJob keeps one failed child from cancelling the scope, and Dispatchers.Default
     * keeps collection off the caller's thread.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val stateFlow: ConfigStateFlow = ConfigStateFlow()
    private val eventFlow: ConfigEventFlow = ConfigEventFlow()

    private val initialized = AtomicBoolean(false)
    private var settings: ResolvedConfig? = null
    private val logTag = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

    private var configCache: HashMap<String, String>? = null

    fun isEnabled(): Boolean = settings?.enabled ?: false

    fun init(application: Application, settings: ResolvedConfig) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())

        // Only the first call gets past this check; any later call returns at once, so its
        // settings and listener are ignored.
        if (!initialized.compareAndSet(false, true)) {
            return
        }

        this.settings = settings
        AppCoordinator.addPrimaryListener(stateFlow)
        AppCoordinator.addSecondaryListener(stateFlow)
        AppCoordinator.addSecondaryListener(eventFlow)
        stateFlow.setListener(settings.listener)
        eventFlow.setListener(settings.listener)

        scope.launch {
            Logger2.d(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            @Suppress("UNCHECKED_CAST")
            val configsFlow = settings.primary.get() as Flow<Map<String, String>>?
            @Suppress("UNCHECKED_CAST")
            val channelFlow = settings.fallback.get() as Flow<String>?
            channelFlow!!.zip(configsFlow!!) { channel, configs ->
                Pair(channel, configs)
            }.collect { (channel, configs) ->
                val root = buildConfigMap().get(channel).takeUnless {
                    it.isNullOrEmpty()
                } ?: StringConstants.constantString6
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + channel + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + root
                )

                // pick the encoded config for the resolved key, falling back to the default entry
                val configJson = if (root != StringConstants.constantString6) {
                    // If the resolved key has no non-empty entry, a warning is logged and the
                    // default entry is used instead.
                    configs[root].takeUnless { it.isNullOrEmpty() } ?: run {
                        Logger2.w(
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + root + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + channel + "]"
                        )
                        configs[StringConstants.constantString6]
                    }
                } else {
                    configs[StringConstants.constantString6]
                }
                if (configJson.isNullOrEmpty()) {
                    return@collect
                }
                // decodeBase64 returns null on invalid base64, and runCatching turns any decoding
                // failure into null too, so both end in the warning below.
                val decodedConfigJson = kotlin.runCatching {
                    configJson.decodeBase64()?.utf8()
                }.getOrNull()
                if (decodedConfigJson.isNullOrEmpty()) {
                    Logger2.w(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
                    )
                    return@collect
                }
                // Malformed JSON makes JSONObject throw; runCatching captures that and any
                // fromJson failure, so a bad config is logged and skipped rather than ending
                // collection.
                val config = kotlin.runCatching {
                    RemoteConfig.fromJson(JSONObject(decodedConfigJson))
                }
                if (config.isFailure) {
                    Logger2.w(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + config.exceptionOrNull()?.message
                    )
                    return@collect
                }
                val parsedConfig = config.getOrNull()
                // stateFlow is updated before eventFlow; the log then records whether the parsed
                // config was non-null.
                stateFlow.updateConfig(parsedConfig)
                eventFlow.updateConfig(parsedConfig)
                Logger2.d(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + (parsedConfig != null) + ']'
                )
            }
        }
        // Logged as soon as the coroutine is launched, without waiting for any config to arrive.
        Logger2.d(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Checks the cache without locking, then again inside synchronized, so concurrent first
     * callers store one table; equal keys keep the later pair.
     */
    private fun buildConfigMap(): Map<String, String> = configCache ?: synchronized(this) {
        configCache ?: hashMapOf(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to StringConstants.constantString221,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to StringConstants.constantString208,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to StringConstants.constantString16,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to StringConstants.constantString71,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to StringConstants.constantString17,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to StringConstants.constantString217,
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to StringConstants.constantString173
        ).also { configCache = it }
    }

}
