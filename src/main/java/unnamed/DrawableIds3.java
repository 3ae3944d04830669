/*
 * Holds drawable resource IDs for a set of icons as public static int fields, which are read at
 * run time when used and can be reassigned because none is final.
 */
package unnamed;

public abstract class DrawableIds3 {

  public static int ic_all_apps_56 = 0x7f080648;

  public static int ic_coupons_desk = 0x7f080688;

  public static int ic_flashlight_desk = 0x7f080697;

  public static int ic_game_apps = 0x7f0806b3;

  public static int ic_home_about_us = 0x7f0806ba;

  public static int ic_news_desk = 0x7f0806e0;

  public static int ic_scan_code_desk = 0x7f080704;

  public static int ic_wallpaper_desk = 0x7f080728;

  public static int ic_weather_desk = 0x7f08072a;
}
