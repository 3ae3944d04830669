package unnamed;

import android.view.View;

/** Binding of item_bible_title. */
public class BibleTitleBinding extends RootViewBinding {
    public BibleTitleBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
