/*
 * Holds the display strings for one weather reading, filled either by update from a
 * current-conditions response or field by field through the setters.
 */
package unnamed;

/** The weather shown for one moment or day: temperatures, condition code and its text and icon, humidity, wind. */
public class WeatherInfo {
    /**
     * Text fields start empty, so a fresh info shows blanks rather than null.
     */
    private String temperature = "";
    private String maxTemperature = "";
    private String minTemperature = "";
    private String weatherCode = "";
    private String weatherDescription = "";
    private int humidity;
    private double windSpeed;

    /** Takes the current conditions reported for [city]. */
    public void update(CurrentResponse.Current current, CityItem city) {
        // Rounded to a whole number: 21.6 becomes "22" and -0.5 becomes "0".
        temperature = String.valueOf(Math.round(current.temperature()));
        weatherCode = current.code();
        weatherDescription = WeatherCodeMapper.map(weatherCode).description();
        // The response gives humidity as a fraction: 0.634 becomes 63.
        humidity = (int) Math.round(current.humidity() * 100);
        windSpeed = current.windSpeed();
    }

    public String getTemperature() { return temperature; }
    public void setTemperature(String value) { temperature = value; }
    public String maxTemperature() { return maxTemperature; }
    public void setMaxTemperature(String value) { maxTemperature = value; }
    public String minTemperature() { return minTemperature; }
    public void setMinTemperature(String value) { minTemperature = value; }
    public String weatherCode() { return weatherCode; }
    public void setWeatherCode(String value) { weatherCode = value; }
    public String getWeatherDescription() { return weatherDescription; }
    public void setWeatherDescription(String value) { weatherDescription = value; }
    public int getHumidity() { return humidity; }
    public double getWindSpeed() { return windSpeed; }
    /**
     * The icon is looked up from the current code on each call, so setWeatherCode changes it while
     * setWeatherDescription does not.
     */
    public int getIconRes() { return WeatherCodeMapper.map(weatherCode).getIconRes(); }
}
