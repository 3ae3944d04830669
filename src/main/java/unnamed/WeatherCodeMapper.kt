/*
 * Turns a condition code into a WeatherCondition that carries display text and an icon resource;
 * WeatherCodeMapper holds a fixed table and falls back to an unknown entry.
 */
package unnamed

/** A weather condition: its text and icon. */
class WeatherCondition(private val description: String, val iconRes: Int) {
    /**
     * Exposed as a method rather than a property, so Java callers write description(), as
     * WeatherInfo does.
     */
    fun description(): String = description
}

/** Maps the server's condition codes (skycon) to their text and icon. */
object WeatherCodeMapper {
    /**
     * Several codes share an icon: CLEAR_NIGHT reuses the sunny one, every rain strength the
     * moderate-rain one, and haze, fog, dust and sand the fog one. Entries are built once, so map
     * returns shared instances for known codes.
     */
    private val conditions = mapOf(
        "CLEAR_DAY" to WeatherCondition("Sunny", DrawableRes2.ic_fs_weather_sunny),
        "CLEAR_NIGHT" to WeatherCondition("Clear", DrawableRes2.ic_fs_weather_sunny),
        "PARTLY_CLOUDY_DAY" to WeatherCondition("Cloudy", DrawableRes2.ic_fs_weather_cloudy),
        "PARTLY_CLOUDY_NIGHT" to WeatherCondition("Cloudy", DrawableRes2.ic_fs_weather_cloudy),
        "CLOUDY" to WeatherCondition("Overcast", DrawableRes2.ic_fs_weather_cloudy),
        "LIGHT_HAZE" to WeatherCondition("Light haze", DrawableRes2.ic_fs_weather_fog),
        "MODERATE_HAZE" to WeatherCondition("Haze", DrawableRes2.ic_fs_weather_fog),
        "HEAVY_HAZE" to WeatherCondition("Heavy haze", DrawableRes2.ic_fs_weather_fog),
        "LIGHT_RAIN" to WeatherCondition("Light rain", DrawableRes2.ic_fs_weather_moderate_rain),
        "MODERATE_RAIN" to WeatherCondition("Rain", DrawableRes2.ic_fs_weather_moderate_rain),
        "HEAVY_RAIN" to WeatherCondition("Heavy rain", DrawableRes2.ic_fs_weather_moderate_rain),
        "STORM_RAIN" to WeatherCondition("Rainstorm", DrawableRes2.ic_fs_weather_moderate_rain),
        "FOG" to WeatherCondition("Fog", DrawableRes2.ic_fs_weather_fog),
        "LIGHT_SNOW" to WeatherCondition("Light snow", DrawableRes2.ic_fs_weather_moderate_snow),
        "MODERATE_SNOW" to WeatherCondition("Snow", DrawableRes2.ic_fs_weather_moderate_snow),
        "HEAVY_SNOW" to WeatherCondition("Heavy snow", DrawableRes2.ic_fs_weather_moderate_snow),
        "STORM_SNOW" to WeatherCondition("Blizzard", DrawableRes2.ic_fs_weather_moderate_snow),
        "DUST" to WeatherCondition("Dust", DrawableRes2.ic_fs_weather_fog),
        "SAND" to WeatherCondition("Sand", DrawableRes2.ic_fs_weather_fog),
        "WIND" to WeatherCondition("Windy", DrawableRes2.ic_fs_weather_cloudy),
    )

    /**
     * Lookup is case-sensitive: a null, lower-case or unlisted code such as "clear_day" gets a new
     * condition with empty text and the unknown icon.
     */
    @JvmStatic
    fun map(code: String?): WeatherCondition =
        conditions[code] ?: WeatherCondition("", DrawableRes2.ic_fs_weather_unknown)
}
