/*
 * Hands component and root to RootViewBinding unchanged and declares no fields of its own.
 */
package unnamed;

import android.view.View;

/** Binding of dialog_unlock_screen_news. */
public class DialogUnlockScreenNewsBinding extends RootViewBinding {
    public DialogUnlockScreenNewsBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
