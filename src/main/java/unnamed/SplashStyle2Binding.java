/*
 * Adds no views; the component and root go unchanged to RootViewBinding's constructor.
 */
package unnamed;

import android.view.View;

/** Binding of layout_splash_style_2. */
public class SplashStyle2Binding extends RootViewBinding {
    public SplashStyle2Binding(BindingComponent component, View root) {
        super(component, root);
    }
}
