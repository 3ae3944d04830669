/*
 * Item binding that adds no fields or views of its own to RootViewBinding.
 */
package unnamed;

import android.view.View;

/** Binding of item_rv_prayer_checkin_result. */
public class CheckinResultItemBinding extends RootViewBinding {
    public CheckinResultItemBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
