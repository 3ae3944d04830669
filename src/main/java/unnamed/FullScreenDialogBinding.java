/*
 * Binding whose layout needs no view fields; it only passes the component and root to
 * RootViewBinding.
 */
package unnamed;

import android.view.View;

/** Binding of bible_full_screen_dialog_checker_launcher. */
public class FullScreenDialogBinding extends RootViewBinding {
    public FullScreenDialogBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
