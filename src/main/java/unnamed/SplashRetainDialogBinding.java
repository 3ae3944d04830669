package unnamed;

import android.view.View;

/** Binding of dialog_splash_retain. */
public class SplashRetainDialogBinding extends RootViewBinding {
    public SplashRetainDialogBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
