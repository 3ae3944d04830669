package unnamed

import java.io.Serializable

/** A city of the weather screen: its id (empty for a place found by location or search), name and coordinates. */
class CityItem(val cityId: String, val cityName: String, private val lat: String, private val lon: String) : Serializable {
    fun latitude(): String = lat
    fun longitude(): String = lon
    fun displayName(): String = cityName

    override fun equals(other: Any?): Boolean =
        other is CityItem && other.cityName == cityName && other.lat == lat && other.lon == lon

    override fun hashCode(): Int = (cityName + lat + lon).hashCode()

    override fun toString(): String = "CityItem($cityId, $cityName, $lat, $lon)"

    companion object {
        /** No city chosen yet: the screen looks up the device's location. */
        @JvmStatic
        fun createDefault(): CityItem = CityItem("", "", "", "")
    }
}
