package unnamed;

/** One day of the daily forecast, with its air-quality index. */
public class DailyItem {
    private final WeatherInfo info;
    private String date = "";
    private IndexItem indexItem;

    public DailyItem(WeatherInfo info) { this.info = info; }
    public WeatherInfo getInfo() { return info; }
    public String getDate() { return date; }
    public void setDate(String value) { date = value; }
    public IndexItem getIndexItem() { return indexItem; }
    public void setIndexItem(IndexItem value) { indexItem = value; }
}
