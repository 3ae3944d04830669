package unnamed;

import android.view.View;

/** Binding of layout_splash_loading_morning. */
public class SplashLoadingMorningBinding extends RootViewBinding {
    public SplashLoadingMorningBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
