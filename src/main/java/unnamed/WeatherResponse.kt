/*
 * Gson fills this reply object from JSON by each field's SerializedName, with the nested result
 * object mapped to WeatherResult and location read as a list of doubles.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WeatherResponse(
    @SerializedName("api_status")
    val apiStatus: String,
    @SerializedName("api_version")
    val apiVersion: String,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("location")
    val location: List<Double>,
    @SerializedName("result")
    val result: WeatherResult,
    @SerializedName("server_time")
    val serverTime: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("")
    val serverCode: Int,
    @SerializedName("unit")
    val unit: String
)
