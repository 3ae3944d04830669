/*
 * Exposes two style resource ids, read from R.style into static fields that are not final.
 */
package unnamed;

/** Style resource ids. */
public abstract class StyleIds {
    public static int FullScreenDialog = R.style.FullScreenDialog;
    public static int Theme_AppCompat_Light_Dialog = R.style.Theme_AppCompat_Light_Dialog;
}
