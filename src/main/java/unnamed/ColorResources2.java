/*
 * Holds integer identifiers for named color entries as static fields of an abstract class that
 * carries no instance state, so callers read them by name. The fields are not final, so they are
 * not compile-time constants: they are read at run time, and any code with access can reassign
 * them.
 */
package unnamed;

public abstract class ColorResources2 {
   /**
    * Fields are ordered by name, and their values rise in that same order but do not step by one.
    * For example, color_black is 2131100135 and color_black_tr40 is 2131100137, so no id can be
    * computed from its neighbor.
    */
   public static int color_131415_tr70 = 2131100105;
   public static int color_black = 2131100135;
   public static int color_black_tr40 = 2131100137;
   public static int color_ff00c4eb = 2131100155;
   public static int color_ff0f7c00 = 2131100158;
   public static int color_ff131415 = 2131100160;
   public static int color_ff222222 = 2131100162;
   public static int color_ff29c484 = 2131100164;
   public static int color_ff2ac484 = 2131100166;
   public static int color_ff33765a = 2131100168;
   public static int color_ff50ce64 = 2131100171;
   public static int color_ff663c00 = 2131100174;
   public static int color_ff66d6fc = 2131100175;
   public static int color_ffa2a9b7 = 2131100182;
   public static int color_fff5f5f5 = 2131100201;
   public static int color_fff6f6f6 = 2131100202;
   public static int color_ffff5d53 = 2131100211;
   public static int color_ffffae10 = 2131100214;
   /**
    * Entries with the fs_weather group prefix follow the same name order. Their values run from
    * 2131100223 through 2131100235 with no gaps.
    */
   public static int color_fs_weather_daily_item_text_nor = 2131100223;
   public static int color_fs_weather_daily_item_text_sel = 2131100224;
   public static int color_fs_weather_daily_item_text_small_nor = 2131100225;
   public static int color_fs_weather_daily_item_text_small_sel = 2131100226;
   public static int color_fs_weather_forecast_title = 2131100227;
   public static int color_fs_weather_hl_temp = 2131100228;
   public static int color_fs_weather_hourly_temp = 2131100229;
   public static int color_fs_weather_hourly_time = 2131100230;
   public static int color_fs_weather_realtime_temp = 2131100231;
   public static int color_fs_weather_search_input = 2131100232;
   public static int color_fs_weather_search_input_hint = 2131100233;
   public static int color_fs_weather_temp_line_high = 2131100234;
   public static int color_fs_weather_temp_line_low = 2131100235;
   public static int color_white = 2131100260;
   public static int color_white_tr20 = 2131100261;
   public static int color_white_tr32 = 2131100263;
}
