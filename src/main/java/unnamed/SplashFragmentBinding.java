/*
 * Adds no views; the component and root go unchanged to RootViewBinding's constructor.
 */
package unnamed;

import android.view.View;

/** Binding of layout_splash_style_1. */
public class SplashFragmentBinding extends RootViewBinding {
    public SplashFragmentBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
