/*
 * Adds nothing to RootViewBinding; the constructor just forwards component and root view.
 */
package unnamed;

import android.view.View;

/** Binding of gl_item_hot_news. */
public class GlItemHotNewsBindingImpl extends RootViewBinding {
    public GlItemHotNewsBindingImpl(BindingComponent component, View root) {
        super(component, root);
    }
}
