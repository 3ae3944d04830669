/*
 * Has no fields of its own; its constructor forwards component and root view to RootViewBinding.
 */
package unnamed;

import android.view.View;

/** Binding of dialog_unlock_screen_picture_card. */
public class DialogUnlockScreenPictureCardBinding extends RootViewBinding {
    public DialogUnlockScreenPictureCardBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
