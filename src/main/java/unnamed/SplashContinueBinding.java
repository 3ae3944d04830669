/*
 * Adds no views; the component and root go unchanged to RootViewBinding's constructor.
 */
package unnamed;

import android.view.View;

/** Binding of fragment_splash_continue. */
public class SplashContinueBinding extends RootViewBinding {
    public SplashContinueBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
