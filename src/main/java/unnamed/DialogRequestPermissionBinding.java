/*
 * Passes its component and root view unchanged to RootViewBinding and adds no fields.
 */
package unnamed;

import android.view.View;

/** Binding of dialog_request_permission. */
public class DialogRequestPermissionBinding extends RootViewBinding {
    public DialogRequestPermissionBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
