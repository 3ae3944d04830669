package unnamed;

/** The rating dialog's star drawables: lit and unlit. */
public abstract class StarIcons {
    public static int plrev_ic_star_sel = R.drawable.plrev_ic_star_sel;
    public static int plrev_ic_star_nor = R.drawable.plrev_ic_star_nor;
}
