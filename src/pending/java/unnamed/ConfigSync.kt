package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cv.g.RemoteConfigManager
import com.telemetry.report.ReportClient
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object ConfigSync {
    private val prefsKey = XorCipher.decodeToString(
        bytes = byteArrayOf(),
        salt = byteArrayOf()
    )
    private val configFlow = MutableStateFlow(loadCachedMap())
    private val httpClient: OkHttpClient by LazyFactory.create {
        val builder = OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
        if (!AppHost.isDebug()) {
            builder.proxySelector(RemoteConfigManager.NoProxySelector())
        }
        if (AppHost.isDebug()) {
            val logger = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    GgConfigHelper.logInfo(
                        XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()),
                        message
                    )
                }
            })
            logger.level(HttpLoggingInterceptor.Level.BODY)
            builder.addInterceptor(logger)
        }
        builder.build()
    }
    private val tagPrefix = XorCipher.decodeToString(
        bytes = byteArrayOf(),
        salt = byteArrayOf()
    )
    private val tagSuffix = XorCipher.decodeToString(
        bytes = byteArrayOf(),
        salt = byteArrayOf()
    )
    private val initialized = AtomicBoolean(false)

    fun getConfigFlow(): MutableStateFlow<Map<*, *>> = configFlow

    fun getHttpClient(): OkHttpClient = httpClient

    fun getSessionFlow(): MutableStateFlow<*> = RemoteConfigManager.getCacheStore()

    fun initialize() {
        if (initialized.compareAndSet(false, true)) {
            RemoteConfigManager.initialize()
            ReportClient.enableDebug()
            GgConfigHelper.logInfo(
                XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()),
                XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf())
            )
            setStoredFlag(true)
        }
    }

    fun loadCachedMap(): Map<*, *> {
        val stored = readStoredJson()
        if (stored.isEmpty()) return emptyMap<Any, Any>()
        return try {
            GgConfigHelper.jsonObjectToMap(org.json.JSONObject(stored))
        } catch (_: Exception) {
            emptyMap<Any, Any>()
        }
    }

    fun postJson(url: String, payload: Map<*, *>): String {
        XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf())
        XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf())
        try {
            val request = Request.Builder().url(url).post(
                org.json.JSONObject(payload).toString().toRequestBody(
                    XorCipher.decodeToString(
                        bytes = byteArrayOf(),
                        salt = byteArrayOf()
                    ).toMediaTypeOrNull()
                )
            ).build()
            val response = getHttpClient().newCall(request).execute()
            syncServerTime(response)
            if (response.isSuccessful && response.body != null) {
                return response.body!!.string()
            }
            throw Exception(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()) + response + XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()))
        } catch (e: Exception) {
            GgConfigHelper.logError(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()) + url + XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()) + e.message)
            throw e
        }
    }

    fun readStoredJson(): String {
        val json = Prefs.getString(prefsKey, "")
        GgConfigHelper.logInfo(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()) + json)
        return json
    }

    fun setStoredFlag(flag: Boolean) {
        Prefs.putBoolean(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), flag)
    }

    // Merges the config and report data, caches it, publishes it to the flow and notifies listeners
    suspend fun syncParams() {
        try {
            val paramsMap = HashMap<String, Any>()
            val configJson = RemoteConfigManager.configStore.value as String
            val sessionData = ReportClient.getStore().value as String
            if (configJson.length == 0) {
                GgConfigHelper.logError(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()))
                return
            }
            if (configJson.length > 0) {
                paramsMap.putAll(GgConfigHelper.jsonToMap(configJson))
            }
            if (sessionData.length > 0) {
                AppHost.trackEvent(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), emptyMap<Any, Any>())
                paramsMap[StringConstants.reportDataKey] = sessionData
            } else {
                AppHost.trackEvent(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), emptyMap<Any, Any>())
            }
            saveStoredJson(JsonConverter.toJson(paramsMap))
            configFlow.emit(paramsMap)
            LocalBroadcastManager.getInstance(AppHost.getContext()).sendBroadcast(Intent(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf())))
            AppHost.trackEvent(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), emptyMap<Any, Any>())
            GgConfigHelper.logInfo(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()) + paramsMap)
        } catch (e: Exception) {
            GgConfigHelper.logError(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), e.printStackTrace().toString())
            AppHost.trackEvent(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), mapOf(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()) to e.message.toString()))
        }
    }

    // Parses a time header of the response and stores it when it is positive
    fun syncServerTime(response: Response) {
        try {
            val dateHeader = response.header(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()))
            if (dateHeader == null || dateHeader.length == 0) {
                return
            } else {
                val formatter = SimpleDateFormat(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), Locale.US)
                formatter.timeZone = TimeZone.getTimeZone(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()))
                val parsedTime = formatter.parse(dateHeader)
                val timeMillis = if (parsedTime != null) parsedTime.time else 0L
                if (timeMillis > 0L) {
                    AppHolder.setServerTime(timeMillis)
                }
                GgConfigHelper.logInfo(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()) + timeMillis)
                return
            }
        } catch (e: Exception) {
            GgConfigHelper.logInfo(XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()), XorCipher.decodeToString(bytes = byteArrayOf(), salt = byteArrayOf()) + e.printStackTrace())
        }
    }

    fun saveStoredJson(json: String) {
        Prefs.putString(prefsKey, json)
    }
}
