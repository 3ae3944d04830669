/*
 * Static holders of resource ids for the card views; the fields are not final, so they can be
 * reassigned at run time.
 */
package unnamed;

/** Views of the native-ad cards (bib_layout_card_banner1, bib_layout_card_zero1). */
public abstract class CardViewIds {
    public static int action = R.id.action;
    public static int close = R.id.close;
    public static int description = R.id.description;
    public static int icon = R.id.icon;
    public static int logo = R.id.logo;
    public static int mark = R.id.mark;
    public static int media_container = R.id.media_container;
    public static int title = R.id.title;
}
