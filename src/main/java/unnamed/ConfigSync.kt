/*
 * Keeps a remote parameter map in sync: syncParams merges RemoteConfigManager's config string with
 * ReportClient's session data, stores the merged JSON in Prefs, emits it on configFlow and sends a
 * local broadcast. configFlow starts from that stored JSON, so consumers get the last known map
 * before any sync runs. postJson sends JSON over a shared OkHttp client and passes each response's
 * time header to TimeSyncManager through syncServerTime.
 */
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
    private val prefsKey = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    /**
     * Property initializers run top to bottom, so prefsKey above must stay declared first, because
     * loadCachedMap reads it here while the object is being initialized.
     */
    private val configFlow = MutableStateFlow(loadCachedMap())
    @get:JvmName("lazyHttpClient")
    private val httpClient: OkHttpClient by LazyFactory.create {
        val builder = OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
        // Outside debug builds, proxy selection is handed to RemoteConfigManager.NoProxySelector.
        if (!Logger2.isDebug()) {
            builder.proxySelector(RemoteConfigManager.NoProxySelector())
        }
        // In debug builds only, a BODY-level interceptor sends every request and response line,
        // headers and bodies included, to logInfo.
        if (Logger2.isDebug()) {
            val logger = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    logInfo(
                        XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                        message
                    )
                }
            })
            logger.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(logger)
        }
        builder.build()
    }
    private val tagPrefix = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    private val tagSuffix = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    private val initialized = AtomicBoolean(false)

    /**
     * Returns the mutable flow itself, so any caller can emit into it as well as collect from it.
     */
    fun getConfigFlow(): MutableStateFlow<Map<*, *>> = configFlow

    fun getHttpClient(): OkHttpClient = httpClient

    fun getSessionFlow(): MutableStateFlow<*> = RemoteConfigManager.getCacheStore()

    fun initialize() {
        // compareAndSet lets exactly one caller through, even under concurrent calls, and every
        // later call returns without doing anything.
        if (initialized.compareAndSet(false, true)) {
            RemoteConfigManager.initialize()
            ReportClient.enableDebug()
            logInfo(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            )
            setStoredFlag(true)
        }
    }

    fun loadCachedMap(): Map<*, *> {
        val stored = readStoredJson()
        // No stored string and unparsable JSON both yield an empty map rather than an exception.
        if (stored.isEmpty()) return emptyMap<Any, Any>()
        return try {
            jsonObjectToMap(org.json.JSONObject(stored))
        } catch (_: Exception) {
            emptyMap<Any, Any>()
        }
    }

    fun postJson(url: String, payload: Map<*, *>): String {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        try {
            val request = Request.Builder().url(url).post(
                org.json.JSONObject(payload).toString().toRequestBody(
                    XorCipher.decodeToString(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()
                )
            ).build()
            // execute() is synchronous, so the calling thread blocks for up to the connect, write
            // and read timeouts configured above.
            val response = getHttpClient().newCall(request).execute()
            // The time header is read from every response, error responses included, before the
            // status is checked.
            syncServerTime(response)
            if (response.isSuccessful && response.body != null) {
                return response.body!!.string()
            }
            // A non-2xx status or a missing body becomes an exception, which the catch logs with
            // the URL and rethrows, so callers get either the body text or an exception.
            throw Exception(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + response + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        } catch (e: Exception) {
            logError(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + url + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + e.message)
            throw e
        }
    }

    fun readStoredJson(): String {
        // An absent key reads as an empty string, which loadCachedMap treats as no cache, and the
        // raw JSON is logged on every read.
        val json = Prefs.getString(prefsKey, "")
        logInfo(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + json)
        return json
    }

    fun setStoredFlag(flag: Boolean) {
        Prefs.putBoolean(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), flag)
    }

    // Merges the config and report data, caches it, publishes it to the flow and notifies listeners
    suspend fun syncParams() {
        try {
            val paramsMap = HashMap<String, Any>()
            // Both stores are cast to String, and a value that is not a String throws, which the
            // catch at the end logs and reports as a tracked event.
            val configJson = RemoteConfigManager.configStore.value as String
            val sessionData = ReportClient.getStore().value as String
            // With an empty config the method returns before touching the cache, the flow or the
            // broadcast, so the previous map stays in effect.
            if (configJson.length == 0) {
                logError(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                return
            }
            if (configJson.length > 0) {
                paramsMap.putAll(jsonToMap(configJson))
            }
            if (sessionData.length > 0) {
                DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), emptyMap<Any, Any>())
                // This is written after putAll, so if the config JSON also holds
                // StringConstants.reportDataKey, the session string replaces that entry.
                paramsMap[StringConstants.reportDataKey] = sessionData
            } else {
                DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), emptyMap<Any, Any>())
            }
            // The cache is saved, then the flow is emitted, then the broadcast goes out, so a
            // receiver already finds the new map in both places.
            saveStoredJson(mapToJson(paramsMap).toString())
            configFlow.emit(paramsMap)
            LocalBroadcastManager.getInstance(AppContext.context).sendBroadcast(Intent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())))
            DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), emptyMap<Any, Any>())
            logInfo(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + paramsMap)
        } catch (e: Exception) {
            logError(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), e.printStackTrace().toString())
            // Failures are reported as a tracked event carrying the exception message.
            DelegatingAdsFacade.INSTANCE.trackEvent(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), mapOf(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) to e.message.toString()))
        }
    }

    // Parses a time header of the response and stores it when it is positive
    fun syncServerTime(response: Response) {
        try {
            val dateHeader = response.header(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            if (dateHeader == null || dateHeader.length == 0) {
                return
            } else {
                val formatter = SimpleDateFormat(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), Locale.US)
                formatter.timeZone = TimeZone.getTimeZone(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
                // A header that does not match the pattern throws ParseException, which is caught
                // below and logged only at info level.
                val parsedTime = formatter.parse(dateHeader)
                val timeMillis = if (parsedTime != null) parsedTime.time else 0L
                // Only a positive timestamp is passed on, and a null parse result becomes 0 and is
                // dropped.
                if (timeMillis > 0L) {
                    TimeSyncManager.onServerDate(timeMillis)
                }
                logInfo(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + timeMillis)
                return
            }
        } catch (e: Exception) {
            logInfo(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + e.printStackTrace())
        }
    }

    fun saveStoredJson(json: String) {
        Prefs.putString(prefsKey, json)
    }
}
