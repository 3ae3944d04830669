/*
 * Holds the views of a dialog layout for a generated binding. The constructor passes the binding
 * component, root view and local field count to BindingBase, then keeps ten child views in final
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base class for a generated binding.
 */
public abstract class DialogBinding2 extends BindingBase {

    /**
     * Each field is assigned once in the constructor, and whether one can be null depends on the
     * caller.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout buttonBar;
    public final TextView messageView;
    public final TextView positiveButton;
    public final TextView negativeButton;
    public final TextView neutralButton;
    public final LinearLayout contentContainer;
    public final TextView footerView;
    public final TextView closeButton;

    public DialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                          TextView titleView, TextView subtitleView, LinearLayout buttonBar,
                          TextView messageView, TextView positiveButton, TextView negativeButton,
                          TextView neutralButton, LinearLayout contentContainer,
                          TextView footerView, TextView closeButton) {
        // Java requires the base-class setup first, so the view fields are assigned only after
        // BindingBase has been set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.buttonBar = buttonBar;
        this.messageView = messageView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.contentContainer = contentContainer;
        this.footerView = footerView;
        this.closeButton = closeButton;
    }

}
