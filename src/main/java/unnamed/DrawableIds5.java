package unnamed;

/** Drawable ids of the launcher's search providers. */
public final class DrawableIds5 {
    public static int ic_duckduckgo = R.drawable.ic_duckduckgo;
    public static int ic_duckduckgo_tinted = R.drawable.ic_duckduckgo_tinted;
    public static int ic_warning = R.drawable.ic_warning;
}
