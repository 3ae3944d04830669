package unnamed;

import android.view.View;

/** Binding of dialog_change_mood_fragment. */
public class ChangeMoodBinding extends RootViewBinding {
    public ChangeMoodBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
