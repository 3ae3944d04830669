package unnamed;

import android.view.View;

/** Binding of activity_share_verses. */
public class ShareVersesBinding extends RootViewBinding {
    public ShareVersesBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
