/*
 * Holds drawable resource ids as static int fields. Each field copies its R.drawable id when the
 * class first loads, so callers read the ids through this class instead of through R.
 */
package unnamed;

/** Drawable ids of the launcher's search providers. */
public final class DrawableIds5 {
    /**
     * There is a plain icon and a tinted icon, and each is its own drawable resource.
     */
    public static int ic_duckduckgo = R.drawable.ic_duckduckgo;
    public static int ic_duckduckgo_tinted = R.drawable.ic_duckduckgo_tinted;
    /**
     * A warning icon, grouped here with the provider icons.
     */
    public static int ic_warning = R.drawable.ic_warning;
    // the launcher's themed backgrounds (WidgetDrawables)
    public static int bg_celllayout = R.drawable.bg_celllayout;
    /**
     * None of these fields is final. If code assigns a new value to one, every later reader gets
     * that value instead of the R id.
     */
    public static int bg_widgets_picker_handle = R.drawable.bg_widgets_picker_handle;
    public static int bg_widgets_searchbox = R.drawable.bg_widgets_searchbox;
    public static int drop_target_background = R.drawable.drop_target_background;
    public static int middle_item_primary = R.drawable.middle_item_primary;
    public static int round_rect_folder = R.drawable.round_rect_folder;
    public static int round_rect_primary = R.drawable.round_rect_primary;
    public static int search_input_fg = R.drawable.search_input_fg;
    public static int single_item_primary = R.drawable.single_item_primary;
    public static int task_menu_item_bg = R.drawable.task_menu_item_bg;
    public static int widgets_bottom_sheet_background = R.drawable.widgets_bottom_sheet_background;
    public static int widgets_recommendation_background = R.drawable.widgets_recommendation_background;
    public static int widget_resize_frame = R.drawable.widget_resize_frame;
    public static int work_apps_toggle_background_shape = R.drawable.work_apps_toggle_background_shape;
    public static int work_card = R.drawable.work_card;
}
