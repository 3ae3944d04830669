package unnamed

import android.app.Application
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lp.refresh.RefreshWorker
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object SessionManager2 {

    private val initialized = AtomicBoolean(false)

    @JvmStatic
    val stateFlow = ybc.a(sessionToJson())

    var cachedId: String = ""
        get() {
            if (field.isEmpty()) {
                field = Prefs.instance.getString(dhc.a(byteArrayOf(), byteArrayOf()), "")
            }
            return field
        }
        set(value) {
            field = value
            Prefs.instance.putString(dhc.a(byteArrayOf(), byteArrayOf()), value)
        }

    fun sessionToJson(): JSONObject {
        val data = DivLogger.instance.sessionFlow.value ?: return JSONObject()
        return JSONObject().apply {
            put(dhc.a(byteArrayOf(), byteArrayOf()), data.token)
            put(dhc.a(byteArrayOf(), byteArrayOf()), data.sessionId)
            put(dhc.a(byteArrayOf(), byteArrayOf()), data.customValues[dhc.a(byteArrayOf(), byteArrayOf())] ?: "")
        }
    }

    fun getSessionId(): String {
        val instance = DivLogger.instance
        if (instance.lastUpdateMillis() <= 0L) return dhc.a(byteArrayOf(), byteArrayOf())
        if (instance.sessionFlow.value == null) return dhc.a(byteArrayOf(), byteArrayOf())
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
        return DivLogger.instance.sessionFlow.value?.customValues?.get(dhc.a(byteArrayOf(), byteArrayOf())).orEmpty()
    }

    fun getSessionFlow() = DivLogger.instance.sessionFlow

    fun start(application: Application) {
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
        logInfo(dhc.a(byteArrayOf(), byteArrayOf()), dhc.a(byteArrayOf(), byteArrayOf()))
        DivLogger.instance.clear()
        getSessionFlow().collectInFlow { session: SessionData? ->
            session?.let { data ->
                val json = JSONObject().apply {
                    put(dhc.a(byteArrayOf(), byteArrayOf()), data.token)
                    put(dhc.a(byteArrayOf(), byteArrayOf()), data.sessionId)
                    put(dhc.a(byteArrayOf(), byteArrayOf()), data.customValues?.get(dhc.a(byteArrayOf(), byteArrayOf())) ?: "")
                }
                stateFlow.updateValue(json)
                broadcastUpdate()
            } ?: false
        }
    }

    fun broadcastUpdate() {
        val sessionId = getSessionKey()
        val token = getToken()
        val application = AppHost.instance.application
        val intent = Intent("${application.packageName}${dhc.a(byteArrayOf(), byteArrayOf())}").apply {
            putExtra(dhc.a(byteArrayOf(), byteArrayOf()), sessionId)
            putExtra(dhc.a(byteArrayOf(), byteArrayOf()), token)
        }
        LocalBroadcastManager.getInstance(application).sendBroadcast(intent)

        // Only store and reschedule when the extras differ from the stored ones
        val extras = getExtrasJson()
        if (extras.isEmpty() || extras.toMap() == cachedId.toMap()) {
            logInfo(dhc.a(byteArrayOf(), byteArrayOf()), dhc.a(byteArrayOf(), byteArrayOf()))
        } else {
            cachedId = extras
            logInfo(dhc.a(byteArrayOf(), byteArrayOf()), "${dhc.a(byteArrayOf(), byteArrayOf())}$extras")
            RefreshWorker.scheduleRun(50L)
        }
    }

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

    private class SessionCallbacks : AnalyticsApi {
        override val config get() = ConfigSync.instance.configFlow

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
