/*
 * Public, non-final static int constants holding literal view ids; any code may reassign them, and
 * readers then see the new value.
 */
package unnamed;

public abstract class ViewIds3 {
    public static int icon_frame = 2131362545;
    public static int preferences_detail = 2131363304;
    public static int preferences_header = 2131363305;
    public static int preferences_sliding_pane_layout = 2131363306;
    public static int recycler_view = 2131363354;
    public static int seekbar = 2131363840;
    public static int seekbar_value = 2131363841;
    public static int spinner = 2131363898;
    public static int switchWidget = 2131363941;
}
