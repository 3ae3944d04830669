/*
 * Adds no views; the component and root go unchanged to RootViewBinding's constructor.
 */
package unnamed;

import android.view.View;

/** Binding of activity_splash_container. */
public class SplashContainerBinding extends RootViewBinding {
    public SplashContainerBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
