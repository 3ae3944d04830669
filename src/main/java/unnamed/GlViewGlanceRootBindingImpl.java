/*
 * Only forwards the binding component and root view to RootViewBinding, adding no behaviour.
 */
package unnamed;

import android.view.View;

/** Binding of gl_view_glance_root. */
public class GlViewGlanceRootBindingImpl extends RootViewBinding {
    public GlViewGlanceRootBindingImpl(BindingComponent component, View root) {
        super(component, root);
    }
}
