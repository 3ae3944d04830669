/*
 * Abstract binding base that keeps a public FrameLayout reference and passes the object, root view
 * and int straight to BindingBase.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public abstract class ContentFrameBinding extends BindingBase {
    public final FrameLayout contentFrame;

    public ContentFrameBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.contentFrame = frameLayout;
    }
}
