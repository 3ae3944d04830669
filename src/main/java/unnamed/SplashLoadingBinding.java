package unnamed;

import android.view.View;

/** Binding of fragment_splash_loading. */
public class SplashLoadingBinding extends RootViewBinding {
    public SplashLoadingBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
