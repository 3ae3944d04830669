package unnamed;

import android.view.View;

/** Binding of item_bible_choose_book. */
public class ChooseBookItemBinding extends RootViewBinding {
    public ChooseBookItemBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
