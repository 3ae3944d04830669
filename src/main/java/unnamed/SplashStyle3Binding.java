/*
 * Adds no views; the component and root go unchanged to RootViewBinding's constructor.
 */
package unnamed;

import android.view.View;

/** Binding of layout_splash_style_3. */
public class SplashStyle3Binding extends RootViewBinding {
    public SplashStyle3Binding(BindingComponent component, View root) {
        super(component, root);
    }
}
