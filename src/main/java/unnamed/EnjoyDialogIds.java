/*
 * Holds integer resource identifiers for a dialog's title, message and buttons as mutable static
 * fields.
 */
package unnamed;

public abstract class EnjoyDialogIds {
    public static int plrev_enjoy_btn_neg = 2131887005;
    public static int plrev_enjoy_btn_pos = 2131887006;
    public static int plrev_enjoy_btn_pos2 = 2131887007;
    public static int plrev_enjoy_msg1 = 2131887008;
    public static int plrev_enjoying_title = 2131887009;
}
