/*
 * Integer view ids looked up with findViewById, as AdMessageView does. The fields are static but
 * not final, so any code can reassign them.
 */
package unnamed;

public abstract class ViewIds2 {
    public static int container_media = 2131362194;
    public static int guide_media = 2131362473;
    public static int icon = 2131362541;
    public static int iv_close = 2131362847;
    public static int iv_logo = 2131362850;
    public static int tv_desc = 2131364199;
    public static int tv_title = 2131364205;
}
