package unnamed;

/** Style resource ids. */
public abstract class StyleIds {
    public static int FullScreenDialog = R.style.FullScreenDialog;
}
