/*
 * Holds integer resource identifiers: four are fixed literals, and the last is read from R.layout.
 */
package unnamed;

public abstract class ResourceIds {
    public static int apps_count = 2131755008;
    public static int dotted_app_label = 2131755009;
    public static int shortcuts_count = 2131755013;
    public static int widgets_count = 2131755014;
    public static int item_fs_weather_search_city = R.layout.item_fs_weather_search_city;
}
