/*
 * Declares a media3-style playback session manager with a listener for session lifecycle events,
 * and its companion exposes the analytics session held by DivLogger. The companion starts
 * DivLogger once behind an atomic flag and reads the token, session id, extras and a custom value
 * from DivLogger's session flow. It mirrors the session as JSON in stateFlow and sends a local
 * broadcast. When the extras differ from the copy persisted in Prefs, it stores them and schedules
 * RefreshWorker.
 */
package unnamed

import android.app.Application
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource
import com.lp.refresh.RefreshWorker
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * The first commit uses this name for two things: media3's playback-session manager interface that PlaybackSessionManager
 * implements, and the analytics session object (its companion, so `SessionManager2.getToken()` etc. still read).
 */
interface SessionManager2 {
    fun setListener(listener: SessionListener)

    fun getActiveSessionId(): String?

    fun getSessionId(timeline: Timeline, mediaPeriodId: MediaSource.MediaPeriodId): String

    fun handleTimelineUpdated(eventTime: AnalyticsListener.EventTime)

    fun handlePositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int)

    fun finishAllSessions(eventTime: AnalyticsListener.EventTime)

    fun handleEvent(eventTime: AnalyticsListener.EventTime)

    /** Hears sessions being created, becoming active, passing from content to an ad, and finishing. */
    interface SessionListener {
        fun onSessionCreated(eventTime: AnalyticsListener.EventTime, sessionId: String)

        fun onSessionActive(eventTime: AnalyticsListener.EventTime, sessionId: String)

        fun onSessionTransition(eventTime: AnalyticsListener.EventTime, contentSessionId: String, adSessionId: String)

        fun onSessionFinished(eventTime: AnalyticsListener.EventTime, sessionId: String, automaticTransitionToNextPlayback: Boolean)
    }

companion object {

    /**
     * The first start call sets this, and nothing in this companion clears it; while it is false,
     * getExtrasJson, getToken, getSessionKey and getCustomValue return empty strings.
     */
    private val initialized = AtomicBoolean(false)

    @JvmStatic
    val stateFlow = MutableStateFlow(sessionToJson())

    /**
     * Read-through cache of a Prefs string: while the field is empty, each get reads Prefs again,
     * and every set writes through to Prefs.
     */
    var cachedId: String = ""
        get() {
            if (field.isEmpty()) {
                field = Prefs.instance.getString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "")
            }
            return field
        }
        set(value) {
            field = value
            Prefs.instance.putString(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), value)
        }

    fun sessionToJson(): JSONObject {
        // With no session this returns an empty object rather than null.
        val data = DivLogger.instance.sessionFlow.value ?: return JSONObject()
        return JSONObject().apply {
            put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), data.token)
            put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), data.sessionId)
            // A missing custom value becomes an empty string, so this key is present whenever a
            // session exists.
            put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), data.customValues[XorCipher.decodeToString(byteArrayOf(), byteArrayOf())] ?: "")
        }
    }

    fun getSessionId(): String {
        val instance = DivLogger.instance
        // The update-time check comes first, so a session object is ignored until DivLogger
        // reports a positive last-update time; unlike the getters below, this one does not check
        // the initialized flag.
        if (instance.lastUpdateMillis() <= 0L) return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        if (instance.sessionFlow.value == null) return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return instance.sessionFlow.value!!.sessionId
    }

    fun getExtrasJson(): String =
        if (!initialized.get()) ""
        else DivLogger.instance.sessionFlow.value?.extras?.toJsonSafe() ?: ""

    fun getToken(): String =
        if (!initialized.get()) ""
        else DivLogger.instance.sessionFlow.value?.token ?: ""

    fun getSessionKey(): String =
        if (!initialized.get()) ""
        else DivLogger.instance.sessionFlow.value?.sessionId ?: ""

    fun getCustomValue(): String {
        if (!initialized.get()) return ""
        return DivLogger.instance.sessionFlow.value?.customValues?.get(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())).orEmpty()
    }

    fun getSessionFlow() = DivLogger.instance.sessionFlow

    fun start(application: Application) {
        // compareAndSet admits only the first of repeated or concurrent calls, so DivLogger.start
        // runs at most once.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        DivLogger.instance.start(
            application,
            AppHost.instance.appConfig,
            SessionCallbacks()
        )
    }

    fun stop(application: Application) {
        logInfo(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        DivLogger.instance.clear()
        // After DivLogger is cleared, the collector turns a non-null session into the same JSON
        // shape as sessionToJson, publishes it to stateFlow and broadcasts it; a null session
        // skips these steps.
        getSessionFlow().collectInFlow { session: SessionData? ->
            session?.let { data ->
                val json = JSONObject().apply {
                    put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), data.token)
                    put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), data.sessionId)
                    put(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), data.customValues?.get(XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) ?: "")
                }
                stateFlow.value = json
                broadcastUpdate()
            } ?: false
        }
    }

    fun broadcastUpdate() {
        // Before start both values are empty, so the broadcast still goes out but carries empty
        // extras.
        val sessionId = getSessionKey()
        val token = getToken()
        val application = AppHost.instance.application
        // The action is the package name plus a decoded suffix; LocalBroadcastManager delivers it
        // only within this process.
        val intent = Intent("${application.packageName}${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}").apply {
            putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), sessionId)
            putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), token)
        }
        LocalBroadcastManager.getInstance(application).sendBroadcast(intent)

        // Only store and reschedule when the extras differ from the stored ones
        val extras = getExtrasJson()
        // Comparing parsed maps rather than raw strings ignores key order and whitespace, e.g.
        // {"a":"1","b":"2"} equals {"b":"2","a":"1"}; empty extras never replace the cached value.
        if (extras.isEmpty() || extras.toMap() == cachedId.toMap()) {
            logInfo(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        } else {
            // Storing before scheduling means a repeat broadcast with the same extras takes the
            // no-change branch and schedules nothing.
            cachedId = extras
            logInfo(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$extras")
            RefreshWorker.scheduleRun(50L)
        }
    }

    /**
     * Flattens a JSON object string into a string map; empty input, or any exception thrown while
     * parsing or reading a value, yields an empty map instead of throwing.
     */
    fun String.toMap(): Map<String, String> {
        if (isEmpty()) return emptyMap()
        return runCatching {
            val map = HashMap<String, String>()
            val json = JSONObject(this)
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = json.getString(key)
            }
            map
        }.getOrDefault(emptyMap())
    }

    /**
     * Bridges DivLogger's callbacks to the app: config comes from ConfigSync, level 0 logs as info
     * and any other level as error, events go to AppHost, and user properties are read and written
     * through Prefs.
     */
    private class SessionCallbacks : AnalyticsApi {
        override fun getConfig(): MutableStateFlow<*> = ConfigSync.getConfigFlow()

        override fun logEvent(level: Int, tag: String, message: String) {
            if (level == 0) {
                logInfo(tag, message)
            } else {
                logError(tag, message)
            }
        }

        override fun logEventParams(name: String, params: Map<String?, Any?>) {
            AppHost.instance.logEventParams(name, params)
        }

        override fun getUserProperty(key: String, default: String): String {
            return Prefs.instance.getString(key, default)
        }

        override fun setUserProperty(key: String, value: String) {
            Prefs.instance.putString(key, value)
        }
    }
}
}
