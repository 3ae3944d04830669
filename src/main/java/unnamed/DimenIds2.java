package unnamed;

/** Dimension ids of the launcher's search results. */
public final class DimenIds2 {
    public static int search_decoration_padding = R.dimen.search_decoration_padding;
    public static int search_group_radius = R.dimen.search_group_radius;
    public static int search_result_radius = R.dimen.search_result_radius;
    public static int all_apps_header_pill_corner_radius = R.dimen.all_apps_header_pill_corner_radius;
}
