package unnamed;

import android.view.View;

/** Binding of layout_splash_loading_night. */
public class SplashLoadingNightBinding extends RootViewBinding {
    public SplashLoadingNightBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
