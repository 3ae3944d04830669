/*
 * Adds nothing to RootViewBinding; the constructor passes its arguments straight up.
 */
package unnamed;

import android.view.View;

/** Binding of item_rv_language_select. */
public class ItemRvLanguageSelectBinding extends RootViewBinding {
    public ItemRvLanguageSelectBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
