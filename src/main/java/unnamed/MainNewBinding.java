package unnamed;

import android.view.View;

/** Binding of fragment_main_new. */
public class MainNewBinding extends RootViewBinding {
    public MainNewBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
