package unnamed;

import android.view.View;

/** Binding of item_bible_verse. */
public class BibleVerseBinding extends RootViewBinding {
    public BibleVerseBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
