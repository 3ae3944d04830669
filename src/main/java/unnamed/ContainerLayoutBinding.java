/*
 * Binds a layout whose root is a FrameLayout holding one view with the container id. No
 * expressions are bound, so the binding only tracks a dirty flag. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ContainerLayoutBinding extends ContainerLayoutBindingBase {
    public static final BindingBase.BindingComponentRef sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout containerLayout;
    /**
     * Starts at -1, with all bits set, so pending work is reported even before invalidateAll runs;
     * executeBindings drops it to 0.
     */
    public long mDirtyFlags = -1L;

    public ContainerLayoutBinding(BindingComponent component, View view) {
        // Asks mapBindings for 2 slots: slot 0 is the root, and slot 1 is the view that
        // sViewsWithIds maps to 1.
        this(component, view, mapBindings(component, view, 2, ContainerLayoutBinding.sIncludes, ContainerLayoutBinding.sViewsWithIds));
    }

    public ContainerLayoutBinding(BindingComponent component, View view, Object[] views) {
        super(component, view, 0, (FrameLayout) views[1]);
        containerLayout = (FrameLayout) views[0];
        containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(ViewIds5.container, 1);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
