/*
 * Holds the quiz screen's root view by passing component and root unchanged to RootViewBinding.
 */
package unnamed;

import android.view.View;

/** Binding of activity_quiz. */
public class QuizBinding extends RootViewBinding {
    public QuizBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
