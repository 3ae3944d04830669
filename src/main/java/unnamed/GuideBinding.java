/*
 * Forwards the binding component and root view to RootViewBinding, adding nothing.
 */
package unnamed;

import android.view.View;

/** Binding of activity_guide. */
public class GuideBinding extends RootViewBinding {
    public GuideBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
