/*
 * Adds nothing to RootViewBinding; the constructor passes its arguments straight up.
 */
package unnamed;

import android.view.View;

/** Binding of item_search_recent_apps. */
public class ItemSearchRecentAppsBinding extends RootViewBinding {
    public ItemSearchRecentAppsBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
