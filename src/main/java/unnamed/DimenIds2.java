package unnamed;

/** Dimension ids of the launcher's search results. */
public final class DimenIds2 {
    public static int search_decoration_padding = R.dimen.search_decoration_padding;
    public static int search_group_radius = R.dimen.search_group_radius;
    public static int search_result_radius = R.dimen.search_result_radius;
    public static int accessibility_gesture_min_swipe_distance = R.dimen.accessibility_gesture_min_swipe_distance;
    public static int gestures_onehanded_drag_threshold = R.dimen.gestures_onehanded_drag_threshold;
    public static int gestures_assistant_drag_threshold = R.dimen.gestures_assistant_drag_threshold;
    public static int gestures_assistant_fling_threshold = R.dimen.gestures_assistant_fling_threshold;
    public static int widget_preview_shortcut_padding = R.dimen.widget_preview_shortcut_padding;
    public static int taskbar_icon_size = R.dimen.taskbar_icon_size;
}
