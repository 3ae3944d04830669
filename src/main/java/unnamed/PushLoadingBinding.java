package unnamed;

import android.view.View;

/** Binding of activity_push_loading. */
public class PushLoadingBinding extends RootViewBinding {
    public PushLoadingBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
