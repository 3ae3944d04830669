package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import android.app.Application
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

internal object ConfigManager {

    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val stateFlow: ConfigStateFlow = ConfigStateFlow()
    private val eventFlow: ConfigEventFlow = ConfigEventFlow()

    private val initialized = AtomicBoolean(false)
    private var settings: ResolvedConfig? = null
    private val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var configCache: HashMap<String, String>? = null

    fun isEnabled(): Boolean = settings?.isEnabled ?: false

    fun init(application: Application, settings: ResolvedConfig) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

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
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val configsFlow = settings.primary.get()
            val channelFlow = settings.fallback.get()
            channelFlow!!.zip(configsFlow!!) { channel, configs ->
                Pair(channel, configs)
            }.collect { (channel, configs) ->
                val root = buildConfigMap().get(channel).takeUnless {
                    it.isNullOrEmpty()
                } ?: StringConstants.constantString6
                Logger2.d(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + channel + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + root
                )

                // pick the encoded config for the resolved key, falling back to the default entry
                val configJson = if (root != StringConstants.constantString6) {
                    configs[root].takeUnless { it.isNullOrEmpty() } ?: run {
                        Logger2.w(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + root + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + channel + "]"
                        )
                        configs[StringConstants.constantString6]
                    }
                } else {
                    configs[StringConstants.constantString6]
                }
                if (configJson.isNullOrEmpty()) {
                    return@collect
                }
                val decodedConfigJson = kotlin.runCatching {
                    configJson.decodeBase64()?.utf8()
                }.getOrNull()
                if (decodedConfigJson.isNullOrEmpty()) {
                    Logger2.w(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    return@collect
                }
                val config = kotlin.runCatching {
                    RemoteConfig.fromJson(JSONObject(decodedConfigJson))
                }
                if (config.isFailure) {
                    Logger2.w(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.exceptionOrNull()?.message
                    )
                    return@collect
                }
                val parsedConfig = config.getOrNull()
                stateFlow.updateConfig(parsedConfig)
                eventFlow.updateConfig(parsedConfig)
                Logger2.d(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (parsedConfig != null) + ']'
                )
            }
        }
        Logger2.d(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    private fun buildConfigMap(): Map<String, String> = configCache ?: synchronized(this) {
        configCache ?: hashMapOf(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringConstants.constantString221,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringConstants.constantString208,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringConstants.constantString16,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringConstants.constantString71,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringConstants.constantString17,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringConstants.constantString217,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) to StringConstants.constantString173
        ).also { configCache = it }
    }

}
