/*
 * Root-only binding: component and root view go straight to RootViewBinding.
 */
package unnamed;

import android.view.View;

/** Binding of activity_language_arch. */
public class ActivityLanguageArchBinding extends RootViewBinding {
    public ActivityLanguageArchBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
