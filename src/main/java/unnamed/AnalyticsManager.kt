/*
 * Sets up and feeds an analytics backend held by ContextProvider2. sendStartupEvents builds app
 * and device descriptors, hands them over, then calls initAnalytics before starting the provider.
 * initAnalytics fetches an advertising id in the background when neither memory nor Prefs holds
 * one. It also subscribes to ConfigSync, so that each emitted map becomes a SessionConfig for
 * SessionManager. The id lives in the adId field and in Prefs, and UserIdHandler copies it into
 * the provider's label info once it arrives.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers

/**
 * Central analytics entry point.
 */
object AnalyticsManager {

    /**
     * In-memory copy of the advertising id; empty means not yet known, which makes getAdId fall
     * back to Prefs.
     */
    private var adId: String = ""

    /**
     * Initializes the analytics SDK with app and device info, then starts it.
     */
    fun sendStartupEvents(context: Context, isFirstLaunch: Boolean) {
        val action = ActionScope().apply {
            setAppKey(ConfigKeys.APP_KEY)
            setAppId(ConfigKeys.APP_ID)
            setVersionName(ConfigKeys.VERSION_NAME)
            setDeviceId(DeviceInfo.getDeviceId(AppContext.getAppContext()))
            setChannel(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            // The package name is reported only when isBcTypeTwo() holds; otherwise an empty
            // string is sent.
            setPackageName(if (isBcTypeTwo()) normalizeName(ConfigKeys.PACKAGE_NAME) else "")
        }
        val info = LabelInfo().apply {
            val title = DeviceInfo.getDeviceName(AppContext.getAppContext())
            setName("")
            setLabel("")
            setTitle(title)
            setDescription("")
            // May be empty on a first run; UserIdHandler replaces the summary once the id has been
            // fetched.
            setSummary(getAdId())
        }
        ContextProvider2.initialize(action, info)
        // Runs after initialize because the fetched id is written into the label info that
        // initialize supplied.
        initAnalytics()
        ContextProvider2.start(context, isFirstLaunch)
    }

    /**
     * Replaces the first segment of [raw] and joins all segments with dots.
     */
    fun normalizeName(raw: String): String {
        return raw.split(*arrayOf<String>()).let { parts ->
            buildString {
                // Example: segments a, b, c become X.b.c, where X is the decoded replacement for
                // the first segment; the last segment gets no trailing dot.
                for (i in parts.indices) {
                    val segment = if (i == 0) XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) else parts[i]
                    append(if (i == parts.size - 1) segment else "$segment.")
                }
            }
        }
    }

    fun fetchAdvertisingId(callback: (String?) -> Unit) {
        // The lookup runs on the IO dispatcher, and any Throwable is printed and turned into null,
        // so the callback is invoked on success and on failure alike.
        launchWithScope(Dispatchers.IO) {
            val idTemp = try {
                AdvertisingIdClient.getAdvertisingIdInfo(AppContext.getAppContext()).id
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
            callback(idTemp)
        }
    }

    fun initAnalytics() {
        ensureAdId()
        ConfigSync.getConfigFlow().collectInFlow { map -> forwardConfig(map as Map<String, String>) }
    }

    object UserIdHandler : (String?) -> Unit {
        override fun invoke(t: String?) {
            logInfo(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + t
            )
            // Null or empty ids are only logged; a real id is persisted and then copied into the
            // provider's label info by reading it, changing the summary and writing it back.
            if (!t.isNullOrEmpty()) {
                setAdId(t)
                val info = ContextProvider2.getLabelInfo()
                info.setSummary(t)
                ContextProvider2.setLabelInfo(info)
            }
        }
    }

    fun trackEvent(eventName: String, params: Map<String, Any?>?) {
        // Diagnostics go in first, so a caller's param with the same key overrides it;
        // LinkedHashMap keeps insertion order in the logged map.
        val combined = LinkedHashMap<String, Any?>()
        combined += DiagnosticsReporter.buildInfoMap()
        if (params != null) combined += params
        logInfo(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + eventName + XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + combined
        )
        ContextProvider2.logEvent(eventName, combined)
    }

    private fun forwardConfig(map: Map<String, String>) {
        // An empty map leaves the previous SessionConfig in place.
        if (map.isEmpty()) return
        // Any non-zero value turns the feature off
        val enabled = (map[RemoteConfigKeys.DISABLED]?.toIntOrNull() ?: 0) == 0
        // Seconds become milliseconds, so "5" gives 5000; a missing or unparseable value falls
        // back to 10 s, and the same holds for the interval (60 s) and the count (50).
        val timeoutMs = map[RemoteConfigKeys.TIMEOUT_SECONDS]?.toLongOrNull()?.let { it * 1000 } ?: 10000L
        val intervalMs = map[RemoteConfigKeys.INTERVAL_SECONDS]?.toLongOrNull()?.let { it * 1000 } ?: 60000L
        val maxCount = map[RemoteConfigKeys.MAX_COUNT]?.toIntOrNull() ?: 50
        logInfo(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + enabled +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + timeoutMs +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + intervalMs +
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + maxCount
        )
        val config = SessionConfig.Builder()
            .setEnabled(enabled)
            .setTimeout(timeoutMs)
            .setInterval(intervalMs)
            .setMaxCount(maxCount)
            .build()
        SessionManager.updateConfig(config)
    }

    fun getAdId(): String {
        // While nothing is cached, each call rereads Prefs, which yields an empty string until
        // setAdId has stored an id.
        if (adId.isEmpty()) {
            adId = Prefs.getString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "")
        }
        return adId
    }

    fun ensureAdId() {
        val callback: (String?) -> Unit = UserIdHandler
        // Fetches only when neither memory nor Prefs holds an id.
        if (getAdId().isEmpty()) {
            fetchAdvertisingId(callback)
        }
    }

    fun setAdId(value: String) {
        adId = value
        Prefs.putString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), value)
    }
}
