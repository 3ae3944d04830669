/*
 * Holds the failed-challenge dialog's root view; the constructor only forwards component and root
 * to RootViewBinding.
 */
package unnamed;

import android.view.View;

/** Binding of dialog_quiz_challenge_failed. */
public class QuizFailedBinding extends RootViewBinding {
    public QuizFailedBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
