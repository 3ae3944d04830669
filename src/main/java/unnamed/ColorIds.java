/*
 * Static int constants naming color resources, for code that needs a color resource id. Most
 * fields hold literal numbers, while the last four are read from R.color and so take the ids
 * generated for the build. None of the fields is final, so any code can reassign one at runtime,
 * and every later reader then sees the new value.
 */
package unnamed;

public abstract class ColorIds {
    /**
     * Literal ids like this one are fixed numbers in the source, unlike the R.color references at
     * the end of the class.
     */
    public static int color_222222_tr70 = 2131100109;
    public static int color_335dcb5b = 2131100111;
    public static int color_33765a_tr50 = 2131100112;
    public static int color_a2a9b7_tr16 = 2131100129;
    public static int color_cc000000 = 2131100139;
    public static int color_e6ffffff = 2131100144;
    public static int color_f5ffffff = 2131100147;
    public static int color_ff040100 = 2131100157;
    public static int color_ff1c1f26 = 2131100161;
    public static int color_ff222222 = 2131100162;
    public static int color_ff2a2d36 = 2131100165;
    public static int color_ff2b3037 = 2131100167;
    public static int color_ff33765a = 2131100168;
    public static int color_ff5dcb5b = 2131100172;
    public static int color_ff5e5e5e = 2131100173;
    public static int color_ff787878 = 2131100177;
    public static int color_ffa2a9b7 = 2131100182;
    public static int color_ffbafd38 = 2131100187;
    public static int color_ffe0e0e0 = 2131100193;
    public static int color_ffe2f0f4 = 2131100194;
    public static int color_fff25033 = 2131100198;
    public static int color_fff5f5f5 = 2131100201;
    public static int color_fff83aff = 2131100204;
    public static int color_fffafafa = 2131100206;
    public static int color_ffff4d4f = 2131100210;
    public static int color_ffffffff = 2131100222;
    public static int dot_dark = 2131100341;
    public static int dot_light = 2131100342;
    public static int track_dark = 2131101186;
    public static int track_light = 2131101187;
    /**
     * These four copy R.color values when the class is initialized, so they equal the generated
     * resource ids rather than written literals.
     */
    public static int color_bible_text_theme = R.color.color_bible_text_theme;
    public static int color_prayer_not_check = R.color.color_prayer_not_check;
    public static int color_prayer_overtime_not_check = R.color.color_prayer_overtime_not_check;
    public static int nt__divider_color = R.color.nt__divider_color;
}
