package unnamed

import org.json.JSONObject

/**
 * An AppsFlyer attribution (AttributionManager): the conversion data map the SDK hands over, stored as JSON.
 * Organic when forced, when the map is empty or when AppsFlyer's `af_status` says so; the other fields are read
 * from the map by their names.
 */
class AttributionData(private val attributionMap: Map<String, *>?, private val forceOrganic: Boolean) {

    fun attributionMap(): Map<String, *>? = attributionMap

    fun isOrganic(): Boolean =
        forceOrganic || attributionMap.isNullOrEmpty() || "Organic".equals(read("af_status"), ignoreCase = true)

    fun isSameAs(other: AttributionData?): Boolean =
        other != null && other.isOrganic() == isOrganic() && other.attributionMap.orEmpty() == attributionMap.orEmpty()

    fun id(): String? = read("campaign_id")

    fun name(): String? = read("campaign")

    fun username(): String? = read("username")

    fun email(): String? = read("email")

    fun ipAddress(): String? = read("ip")

    fun segment(): String? = read("segment")

    fun environment(): String? = read("environment")

    private fun read(key: String): String? = attributionMap?.get(key)?.toString()

    override fun toString(): String = "AttributionData(organic=${isOrganic()}, $attributionMap)"

    companion object {
        private val EMPTY = AttributionData(emptyMap<String, Any>(), true)

        fun empty(): AttributionData = EMPTY

        fun fromJson(json: String): AttributionData {
            val obj = JSONObject(json)
            val map = LinkedHashMap<String, String>()
            for (key in obj.keys()) map[key] = obj.optString(key)
            return AttributionData(map, false)
        }

        fun toJson(data: AttributionData): String = JSONObject(data.attributionMap.orEmpty()).toString()
    }
}
