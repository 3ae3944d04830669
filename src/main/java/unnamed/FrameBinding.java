/*
 * Binding base that also keeps a FrameLayout, passed besides the root view, in a public final
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBinding extends BindingBase {
    public FrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    public final FrameLayout frameLayout;
}
