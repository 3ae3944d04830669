/*
 * Holds generated Android view id constants, one public static int per id, so code can refer to
 * views by these names. The numbers only have meaning as resource ids: they must match the ids the
 * app's resources define, or view lookups by these fields will find nothing or the wrong view.
 * These fields are not final, so a lookup uses whatever value the field holds when it runs.
 */
package unnamed;

public abstract class ViewIds {
    public static int action = 2131361847;
    public static int ad_container = 2131361897;
    public static int apply = 2131361965;
    public static int back = 2131361982;
    public static int bottom_barrier = 2131362086;
    public static int cancel = 2131362114;
    public static int container_media = 2131362194;
    public static int icon = 2131362541;
    public static int iv_close = 2131362847;
    public static int iv_logo = 2131362850;
    public static int list = 2131362900;
    public static int more = 2131363173;
    public static int pic = 2131363281;
    public static int pic_home = 2131363282;
    public static int pic_lock = 2131363283;
    public static int pre_home = 2131363301;
    public static int pre_lock = 2131363302;
    public static int retry = 2131363367;
    public static int search_bar = 2131363816;
    public static int set_home = 2131363846;
    public static int set_home_lock = 2131363847;
    public static int success = 2131363935;
    public static int success_anim = 2131363936;
    public static int title = 2131364123;
    public static int tv_desc = 2131364199;
    public static int tv_title = 2131364205;
}
