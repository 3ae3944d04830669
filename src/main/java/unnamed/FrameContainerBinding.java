/*
 * Binding for a layout whose root is a single FrameLayout with no bound variables. Construction
 * maps that one view, clears its tag, tags the root and marks everything dirty. After that, the
 * binding methods only set and clear a dirty-flag word under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class FrameContainerBinding extends FrameLayoutBinding {

    public static final BindingBase.BindingComponentRef INCLUDES = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public FrameContainerBinding(BindingComponent bindingComponent, View root) {
        // Exactly one view is mapped, the root FrameLayout at index 0, and no includes or extra
        // ids are passed.
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 1, INCLUDES, sViewsWithIds));
    }

    public FrameContainerBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
