/*
 * Adds nothing to RootViewBinding; the constructor passes its arguments straight up.
 */
package unnamed;

import android.view.View;

/** Binding of item_latest_news. */
public class ItemLatestNewsBinding extends RootViewBinding {
    public ItemLatestNewsBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
