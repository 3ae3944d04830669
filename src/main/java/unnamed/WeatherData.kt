/*
 * Holds a weather forecast response that Gson fills from the snake_case JSON keys given by
 * SerializedName. Only the air quality, sky condition and temperature properties are public; the
 * other series stay private but are still read and written by Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson can assign private constructor properties through reflection. As a data class, every
 * property, private ones included, takes part in equals, hashCode, copy and toString. Gson does
 * not enforce Kotlin non-null types, so a key absent from the JSON can leave a property null.
 */
data class WeatherData(
    @SerializedName("air_quality")
    val airQuality: AirQuality,
    @SerializedName("astro")
    private val astro: List<Any>,
    @SerializedName("cloudrate")
    private val cloudrate: List<Any>,
    @SerializedName("dswrf")
    private val dswrf: List<Any>,
    @SerializedName("humidity")
    private val humidity: List<Any>,
    @SerializedName("life_index")
    private val lifeIndex: LifeIndex,
    @SerializedName("precipitation")
    private val precipitation: List<Any>,
    @SerializedName("precipitation_08h_20h")
    private val precipitation08h20h: List<Any>,
    @SerializedName("precipitation_20h_32h")
    private val precipitation20h32h: List<Any>,
    @SerializedName("pressure")
    private val pressure: List<Any>,
    @SerializedName("skycon")
    val skycon: List<Skycon>,
    @SerializedName("skycon_08h_20h")
    private val skycon08h20h: List<Any>,
    @SerializedName("skycon_20h_32h")
    private val skycon20h32h: List<Skycon>,
    @SerializedName("status")
    private val status: String,
    @SerializedName("temperature")
    val temperature: List<Temperature>,
    @SerializedName("temperature_08h_20h")
    private val temperature08h20h: List<Any>,
    @SerializedName("temperature_20h_32h")
    private val temperature20h32h: List<Temperature>,
    @SerializedName("visibility")
    private val visibility: List<Any>,
    @SerializedName("wind")
    private val wind: List<Any>,
    @SerializedName("wind_08h_20h")
    private val wind08h20h: List<Any>,
    @SerializedName("wind_20h_32h")
    private val wind20h32h: List<Any>,
)
