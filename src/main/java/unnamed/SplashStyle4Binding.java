/*
 * Adds no views; the component and root go unchanged to RootViewBinding's constructor.
 */
package unnamed;

import android.view.View;

/** Binding of layout_splash_style_4. */
public class SplashStyle4Binding extends RootViewBinding {
    public SplashStyle4Binding(BindingComponent component, View root) {
        super(component, root);
    }
}
