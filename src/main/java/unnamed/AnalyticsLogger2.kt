package unnamed

import kotlinx.serialization.json.Json

/**
 * Analytics sink of the attribution and install-referrer managers: each captured event goes to
 * AnalyticsLogger (the app's event tracker) with its category, sensitivity and details as parameters.
 * No analytics debug session is held by the first commit, so none is enabled and no session id is set.
 */
object AnalyticsLogger2 {
    val json: Json = Json { ignoreUnknownKeys = true }

    fun isEnabled(): Boolean = false

    fun getSessionId(): String? = null

    fun captureEvent(category: String, name: String, isSensitive: Boolean, details: EventDetails? = null, extraInfo: String? = null) {
        val params = LinkedHashMap<String, String>()
        params["category"] = category
        params["sensitive"] = isSensitive.toString()
        if (extraInfo != null) params["extra"] = extraInfo
        if (details != null) params += details.toMap()
        AnalyticsLogger.logEventMap(name, params)
    }

    fun logException(context: String, exception: Throwable) {
        Logger2.w(context, exception.toString())
        AnalyticsLogger.logEventPair(context, "exception", exception.toString())
    }

    /** What an install-referrer event reports. */
    class EventDetails(val type: String, val code: String?, val hasUtmParams: Boolean, val isInstantExperienceLaunched: String) {
        fun toMap(): Map<String, String> = mapOf(
            "type" to type, "code" to (code ?: ""), "utm" to hasUtmParams.toString(), "instant" to isInstantExperienceLaunched
        )
    }
}
