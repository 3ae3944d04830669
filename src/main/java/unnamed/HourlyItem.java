/*
 * Holds one hour's WeatherInfo, fixed at construction, and a time label that stays empty until
 * setTime sets it.
 */
package unnamed;

/** One hour of the hourly forecast. */
public class HourlyItem {
    private final WeatherInfo info;
    private String time = "";

    public HourlyItem(WeatherInfo info) { this.info = info; }
    public WeatherInfo getInfo() { return info; }
    public String getTime() { return time; }
    public void setTime(String value) { time = value; }
}
