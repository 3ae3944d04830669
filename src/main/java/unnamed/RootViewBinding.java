package unnamed;

import android.view.View;

/**
 * Binding of a layout whose views none of the app's code reads: it binds the root view only (data binding's
 * generated class for a layout without ids or expressions). The layout's binding class extends it.
 */
public abstract class RootViewBinding extends BindingBase {
    public long mDirtyFlags = -1L;

    protected RootViewBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 1, null, null));
    }

    protected RootViewBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
