package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/** Views of fragment_splash_start: the container the start content goes in. */
public abstract class ContainerLayoutBindingBase extends BindingBase {
    public final FrameLayout container;

    protected ContainerLayoutBindingBase(Object component, View root, int localFieldCount, FrameLayout container) {
        super(component, root, localFieldCount);
        this.container = container;
    }
}
