package unnamed;

import android.view.View;

/** Binding of fragment_main_bible. */
public class BibleBinding extends RootViewBinding {
    public BibleBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
