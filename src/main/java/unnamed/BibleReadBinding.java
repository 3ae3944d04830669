package unnamed;

import android.view.View;

/** Binding of fragment_main_bible_read. */
public class BibleReadBinding extends RootViewBinding {
    public BibleReadBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
