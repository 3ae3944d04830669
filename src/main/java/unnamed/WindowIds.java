package unnamed;

/** Window backgrounds the screens set by number. */
public abstract class WindowIds {
    public static int bg_window = R.drawable.bg_window;
}
