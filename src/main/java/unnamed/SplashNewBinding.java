/*
 * Adds no views; the component and root go unchanged to RootViewBinding's constructor.
 */
package unnamed;

import android.view.View;

/** Binding of activity_splash_new. */
public class SplashNewBinding extends RootViewBinding {
    public SplashNewBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
