package unnamed

import android.app.Application
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/** One analytics session: its id, the user's token, the custom values and extras the session carries. */
class SessionData(
    val sessionId: String,
    val token: String,
    val customValues: Map<String, String> = emptyMap(),
    val extras: Map<String, String> = emptyMap(),
)

/**
 * The session logger SessionManager2 starts: a start opens a session (a new id; the token is the user property the
 * app keeps, made once) and publishes it; clear ends it. Its events go to the app through the [AnalyticsApi] it
 * was started with.
 */
class DivLogger private constructor() {
    private val session = MutableStateFlow<SessionData?>(null)
    private var updated = 0L
    var sessionCount = 0
        private set

    val sessionFlow: StateFlow<SessionData?> get() = session

    fun lastUpdateMillis(): Long = updated

    fun start(application: Application, config: Map<String, String>, api: AnalyticsApi) {
        val tokenKey = "div_token"
        val token = api.getUserProperty(tokenKey, "").ifEmpty {
            UUID.randomUUID().toString().also { api.setUserProperty(tokenKey, it) }
        }
        updated = System.currentTimeMillis()
        sessionCount++
        session.value = SessionData(UUID.randomUUID().toString(), token, config)
        api.logEvent(0, "DivLogger", "session started in ${application.packageName}")
        api.logEventParams("session_start", mapOf<String?, Any?>("session" to session.value!!.sessionId))
    }

    fun clear() {
        updated = System.currentTimeMillis()
        session.value = null
    }

    companion object {
        @JvmField
        val instance = DivLogger()
    }
}

/** Runs [block] on each value of the flow, in the background scope (Logger3's). */
fun <T> Flow<T>.collectInFlow(block: (T) -> Any?): Job = scope.launch { collect { block(it) } }

/** The map as a JSON object's text ("" when it can't be written). */
fun Map<String, String>.toJsonSafe(): String = runCatching { JSONObject(this).toString() }.getOrDefault("")

/** SessionManager2's session id and token as DiagnosticsReporter reads them. */
val SessionManager2.Companion.sessionId: String get() = getSessionId()
val SessionManager2.Companion.token: String get() = getToken()

/** The report SDK's store (ConfigSync.getSessionFlow) as DiagnosticsReporter reads it. */
val ConfigSync.sessionFlow get() = getSessionFlow()
