/*
 * Holds the success dialog's root view; the constructor only forwards component and root to
 * RootViewBinding.
 */
package unnamed;

import android.view.View;

/** Binding of dialog_quiz_challenge_success. */
public class QuizSuccessBinding extends RootViewBinding {
    public QuizSuccessBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
