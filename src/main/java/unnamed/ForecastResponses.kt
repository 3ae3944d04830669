/*
 * Gson models of the weather server's answers: current conditions, an hourly series and daily
 * entries. Each field is filled from the JSON key named in its @SerializedName. Fields stay
 * private and are read through accessor methods. Some accessors give defaults for nullable parts.
 */
package unnamed

import com.google.gson.annotations.SerializedName

// The weather server's answers (the object under the answer's data key), as ForecastViewModel reads them.

class AqiValue(@SerializedName("chn") private val chn: Int) {
    /**
     * The air quality index is read from the "chn" key.
     */
    fun value(): Int = chn
}

/**
 * result is nullable, so an answer without "result" gives null from data().
 */
class CurrentResponse(@SerializedName("result") private val result: Result?) {
    fun data(): Result? = result

    class Result(@SerializedName("realtime") private val realtime: Current?) {
        fun current(): Current? = realtime
    }

    class Current(
        @SerializedName("temperature") private val temperature: Double,
        @SerializedName("humidity") private val humidity: Double,
        @SerializedName("skycon") private val skycon: String?,
        @SerializedName("wind") private val wind: Wind?,
        @SerializedName("air_quality") private val airQuality: AirQuality,
    ) {
        fun temperature(): Double = temperature
        fun humidity(): Double = humidity
        /**
         * An answer without "skycon" gives the empty string, not null.
         */
        fun code(): String = skycon.orEmpty()
        /**
         * Without a wind object the speed is 0.0.
         */
        fun windSpeed(): Double = wind?.speed ?: 0.0
        fun airQuality(): AirQuality = airQuality
    }

    class Wind(@SerializedName("speed") val speed: Double)

    class AirQuality(
        @SerializedName("pm25") private val pm25: Int,
        @SerializedName("pm10") private val pm10: Int,
        @SerializedName("o3") private val o3: Int,
        @SerializedName("no2") private val no2: Int,
        @SerializedName("so2") private val so2: Int,
        @SerializedName("aqi") private val aqi: AqiValue,
    ) {
        fun pm25(): Int = pm25
        fun pm10(): Int = pm10
        fun o3(): Int = o3
        fun no2(): Int = no2
        fun so2(): Int = so2
        fun aqi(): AqiValue = aqi
    }
}

/** A forecast entry's condition code (skycon). */
class Skycon(@SerializedName("value") private val value: String) {
    fun code(): String = value
}

class HourlyResponse(@SerializedName("result") private val result: Result) {
    fun data(): Result = result

    class Result(@SerializedName("hourly") private val hourly: Hourly) {
        fun hourly(): Hourly = hourly
    }

    /**
     * Temperatures and condition codes come as two separate lists.
     */
    class Hourly(
        @SerializedName("temperature") private val temperature: List<Temperature>,
        @SerializedName("skycon") private val skycon: List<Skycon>,
    ) {
        fun temperatures(): List<Temperature> = temperature
        fun weatherCodes(): List<Skycon> = skycon
    }

    /**
     * datetime stays the raw string from the JSON; nothing parses it here.
     */
    class Temperature(@SerializedName("datetime") private val datetime: String, @SerializedName("value") private val value: Double) {
        fun time(): String = datetime
        fun value(): Double = value
    }
}

/** The daily forecast's answer (WeatherResponse.result): the days under its "daily" key. */
class WeatherResult(@SerializedName("daily") private val daily: WeatherData) {
    fun daily(): WeatherData = daily
}

/**
 * The daily entry, separate from HourlyResponse.Temperature; temperature() answers the "avg"
 * value.
 */
class Temperature(
    @SerializedName("date") private val date: String,
    @SerializedName("avg") private val avg: Double,
    @SerializedName("max") private val max: Double,
    @SerializedName("min") private val min: Double,
) {
    fun date(): String = date
    fun temperature(): Double = avg
    fun max(): Double = max
    fun min(): Double = min
}

/**
 * The daily air quality, separate from CurrentResponse.AirQuality: one entry per item of the "aqi"
 * list.
 */
class AirQuality(@SerializedName("aqi") private val aqi: List<DayAqi>) {
    fun items(): List<DayAqi> = aqi
}

/**
 * Each day's "avg" is an AqiValue, so its number comes from that object's "chn" key.
 */
class DayAqi(@SerializedName("avg") private val avg: AqiValue) {
    fun aqi(): AqiValue = avg
}

/** The days' life indexes; the screen shows none of them. */
class LifeIndex
