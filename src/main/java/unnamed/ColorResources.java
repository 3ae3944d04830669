/*
 * Holds one static int per named color, each set to a fixed integer identifier. The fields are not
 * final, so they are not compile-time constants: readers get the current value at run time, and
 * any code may reassign it.
 */
package unnamed;

public abstract class ColorResources {

    public static int color_black = 2131100135;

    public static int color_small_text = 2131100256;

    public static int color_small_tools_end = 2131100257;

    public static int color_small_tools_start = 2131100258;

    public static int color_text_selector = 2131100259;

    public static int color_white = 2131100260;

    public static int color_white_tr24 = 2131100262;

    public static int color_white_tr70 = 2131100265;

    public static int color_launcher_theme = 2131100242;

    public static int color_launcher_tips_highlight = 2131100243;

    public static int color_launcher_tips_inner = 2131100244;

    public static int color_launcher_tips_outer = 2131100245;

    public static int color_launcher_tips_text = 2131100246;

    public static int color_ffa2a9b7 = 2131100182;

    public static int color_language_item_text = 2131100237;

    public static int color_language_save_btn_theme = 2131100240;

    public static int color_language_save_btn_bg = 2131100239;

    public static int color_language_page_bg = 2131100238;

    public static int color_language_title_bg = 2131100241;

    public static int color_fff5f5f5 = 2131100201;

    public static int color_ff222222 = 2131100162;

    public static int color_ff33765a = 2131100168;

    public static int color_ff040100 = 2131100157;

    public static int color_black_tr40 = 2131100137;

    public static int color_common_setting_page = 2131100140;
}
