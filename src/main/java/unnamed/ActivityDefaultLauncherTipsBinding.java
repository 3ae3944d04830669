/*
 * Binding over the root view alone: the constructor passes component and root unchanged to
 * RootViewBinding.
 */
package unnamed;

import android.view.View;

/** Binding of activity_default_launcher_tips. */
public class ActivityDefaultLauncherTipsBinding extends RootViewBinding {
    public ActivityDefaultLauncherTipsBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
