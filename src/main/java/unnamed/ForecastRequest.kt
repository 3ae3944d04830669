package unnamed

import com.google.gson.annotations.SerializedName

/** Body of a forecast request: where, how many entries, from when (seconds). */
class ForecastRequest {
    @SerializedName("lat") private var latitude = 0.0
    @SerializedName("lng") private var longitude = 0.0
    @SerializedName("count") private var count = 0
    @SerializedName("timestamp") private var timestamp = 0L

    fun setLatitude(value: Double) { latitude = value }
    fun setLongitude(value: Double) { longitude = value }
    fun setCount(value: Int) { count = value }
    fun setTimestamp(value: Long) { timestamp = value }
}
