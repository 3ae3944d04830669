package unnamed;

import android.view.View;

/** Binding of activity_bible_choose_book. */
public class ChooseBookBinding extends RootViewBinding {
    public ChooseBookBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
