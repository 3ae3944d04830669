/*
 * Binding base that keeps a FrameLayout reference beside the component, root view and field count
 * passed to BindingBase.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameLayoutBinding extends BindingBase {
    public final FrameLayout frameLayout;
    
    public FrameLayoutBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final FrameLayout _frameLayout) {
        super(_bindingComponent,_root,_localFieldCount);
        this.frameLayout = _frameLayout;
    }

}
