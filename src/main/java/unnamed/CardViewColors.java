/*
 * Holds four static, non-final int fields named for card view background and shadow colors.
 */
package unnamed;

public abstract class CardViewColors {
    public static int cardview_dark_background = 2131100083;
    public static int cardview_light_background = 2131100084;
    public static int cardview_shadow_end_color = 2131100085;
    public static int cardview_shadow_start_color = 2131100086;
}
