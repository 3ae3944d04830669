/*
 * Adds no views; the component and root go unchanged to RootViewBinding's constructor.
 */
package unnamed;

import android.view.View;

/** Binding of activity_splash_floating_window. */
public class SplashFloatingBinding extends RootViewBinding {
    public SplashFloatingBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
