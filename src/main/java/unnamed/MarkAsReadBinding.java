package unnamed;

import android.view.View;

/** Binding of activity_mark_as_read_complete. */
public class MarkAsReadBinding extends RootViewBinding {
    public MarkAsReadBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
