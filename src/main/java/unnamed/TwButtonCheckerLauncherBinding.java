/*
 * Holds the prompt layout's views as public final fields, each set once by the constructor after
 * the base binding is built from the component, the root and the local field count. The class is
 * abstract, so a concrete subclass makes the instance.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of common_dialog_checker_launcher, the set-as-default-launcher prompt (DialogBinding binds it). */
public abstract class TwButtonCheckerLauncherBinding extends BindingBase {
    public final TextView positiveButton;
    public final LinearLayout content;
    public final ConstraintLayout contentLayout;
    public final TextView selectAppText;
    public final TextView setThemeText;
    public final ImageView negativeButton;
    public final ImageView appIcon;
    public final TextView defaultHintText;

    /**
     * Parameter names differ from the fields they fill: allowView goes to positiveButton, ivClose
     * to negativeButton, logo to appIcon, title to defaultHintText, info1 to selectAppText and
     * info2 to setThemeText.
     */
    protected TwButtonCheckerLauncherBinding(Object component, View root, int localFieldCount, TextView allowView,
                                             LinearLayout content, ConstraintLayout contentLayout, TextView info1,
                                             TextView info2, ImageView ivClose, ImageView logo, TextView title) {
        super(component, root, localFieldCount);
        this.positiveButton = allowView;
        this.content = content;
        this.contentLayout = contentLayout;
        this.selectAppText = info1;
        this.setThemeText = info2;
        this.negativeButton = ivClose;
        this.appIcon = logo;
        this.defaultHintText = title;
    }
}
