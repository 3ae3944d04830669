package unnamed;

import android.view.View;

/** Binding of activity_sign_page. */
public class SignPageBinding extends RootViewBinding {
    public SignPageBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
