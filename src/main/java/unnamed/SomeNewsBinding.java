/*
 * Adds no views; construction passes straight through to RootViewBinding's constructor.
 */
package unnamed;

import android.view.View;

/** Binding of fragment_some_news. */
public class SomeNewsBinding extends RootViewBinding {
    public SomeNewsBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
