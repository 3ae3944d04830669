/*
 * Maps no child views: only the root is handed to RootViewBinding.
 */
package unnamed;

import android.view.View;

/** Binding of fragment_main_bible_quiz. */
public class BibleQuizBinding extends RootViewBinding {
    public BibleQuizBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
