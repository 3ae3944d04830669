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

    /** The debug session's attribution override (SolarEngine's JSON, AppsFlyer's map as JSON): none without a session. */
    val deviceId: String? = null

    fun getUserId(): String? = null

    fun captureEvent(category: String, name: String, isSensitive: Boolean, details: EventDetails? = null, extraInfo: String? = null, errorCode: String? = null) {
        val params = LinkedHashMap<String, String>()
        params["category"] = category
        params["sensitive"] = isSensitive.toString()
        if (extraInfo != null) params["extra"] = extraInfo
        if (errorCode != null) params["error"] = errorCode
        if (details != null) params += details.toMap()
        AnalyticsLogger.logEventMap(name, params)
    }

    fun logException(context: String, exception: Throwable) {
        Logger2.w(context, exception.toString())
        AnalyticsLogger.logEventPair(context, "exception", exception.toString())
    }

    /** What an install-referrer or attribution event reports. */
    open class EventDetails protected constructor(private val values: Map<String, String>) {
        constructor(type: String, code: String?, hasUtmParams: Boolean, isInstantExperienceLaunched: String) : this(mapOf(
            "type" to type, "code" to (code ?: ""), "utm" to hasUtmParams.toString(), "instant" to isInstantExperienceLaunched
        ))

        /** An AppsFlyer attribution (AttributionManager). */
        constructor(campaignId: String, username: String?, userEmail: String?, ipAddress: String?, segment: String?, accessToken: String?, eventName: String) : this(mapOf(
            "campaign_id" to campaignId, "username" to (username ?: ""), "email" to (userEmail ?: ""), "ip" to (ipAddress ?: ""),
            "segment" to (segment ?: ""), "environment" to (accessToken ?: ""), "name" to eventName
        ))

        fun toMap(): Map<String, String> = values
    }

    /** A SolarEngine attribution (AttributionManager2). */
    class AttributionParams(channel: String, campaignId: String?, campaignName: String?, adSetId: String?, adSetName: String?, creativeId: String?, attributionType: String = "") : EventDetails(mapOf(
        "channel" to channel, "campaign_id" to (campaignId ?: ""), "campaign_name" to (campaignName ?: ""), "adset_id" to (adSetId ?: ""),
        "adset_name" to (adSetName ?: ""), "creative_id" to (creativeId ?: ""), "attribution_type" to attributionType
    ))
}
