package unnamed;

import android.view.View;

/** Binding of fragment_main_bible_read_chapter. */
public class BibleReadChapterBinding extends RootViewBinding {
    public BibleReadChapterBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
