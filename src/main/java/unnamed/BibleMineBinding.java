/*
 * Maps no child views: only the root is handed to RootViewBinding.
 */
package unnamed;

import android.view.View;

/** Binding of fragment_main_bible_mine. */
public class BibleMineBinding extends RootViewBinding {
    public BibleMineBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
