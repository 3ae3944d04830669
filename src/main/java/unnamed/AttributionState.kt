package unnamed

import org.json.JSONObject

/**
 * A SolarEngine attribution (AttributionManager2): the channel, campaign, ad set and creative it names and its type.
 * The SDK's JSON keys are not shown by the code: the state reads the names it writes (toJsonString/fromString).
 */
data class AttributionState(
    val channel: String?,
    val campaignId: String?,
    val campaignName: String?,
    val adSetId: String?,
    val adSetName: String?,
    val creativeId: String?,
    val attributionType: String?,
) {
    /** Attributed when the SDK named a channel (an empty state is organic). */
    val isAttributed: Boolean
        get() = !channel.isNullOrEmpty()

    fun isEquivalentTo(other: AttributionState?): Boolean = this == other

    companion object {
        private val EMPTY = AttributionState(null, null, null, null, null, null, null)

        fun empty(): AttributionState = EMPTY

        fun fromJson(json: JSONObject): AttributionState {
            fun read(key: String): String? = json.optString(key).takeIf { it.isNotEmpty() }
            return AttributionState(
                read("channel"), read("campaignId"), read("campaignName"), read("adSetId"),
                read("adSetName"), read("creativeId"), read("attributionType")
            )
        }

        fun fromString(text: String): AttributionState = fromJson(JSONObject(text))

        fun toJsonString(state: AttributionState): String = JSONObject().apply {
            put("channel", state.channel)
            put("campaignId", state.campaignId)
            put("campaignName", state.campaignName)
            put("adSetId", state.adSetId)
            put("adSetName", state.adSetName)
            put("creativeId", state.creativeId)
            put("attributionType", state.attributionType)
        }.toString()
    }
}
