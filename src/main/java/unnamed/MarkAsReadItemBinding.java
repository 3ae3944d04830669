package unnamed;

import android.view.View;

/** Binding of item_bible_mark_as_read. */
public class MarkAsReadItemBinding extends RootViewBinding {
    public MarkAsReadItemBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
