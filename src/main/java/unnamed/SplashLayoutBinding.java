/*
 * Binds a layout with a root ConstraintLayout and one included child layout, bound as a
 * CardItemBinding in slot 1. The parent and the child are handled together: invalidateAll marks
 * the parent (value 2) and invalidates the child, hasPendingBindings checks both, unbind clears
 * the parent's flags and unbinds the child, and the lifecycle owner is passed on to the child.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SplashLayoutBinding extends BaseLayoutBinding {
    public static final BindingBase.BindingComponentRef sIncludes = new BindingBase.BindingComponentRef(2);
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout constraintLayout;
    public long mDirtyFlags = -1L;

    static {
        // Registers, for the root at index 0, the ID of the layout it includes.
        sIncludes.setIncludes(0, new String[]{}, new int[]{}, new int[]{LayoutResources.layout_splash_style_4});
    }

    public SplashLayoutBinding(BindingComponent component, View view) {
        // Two slots: the root and the included card binding.
        this(component, view, BindingBase.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    public SplashLayoutBinding(BindingComponent component, View view, Object[] objects) {
        super(component, view, 1, (CardItemBinding) objects[1]);
        this.constraintLayout = (ConstraintLayout) objects[0];
        this.constraintLayout.setTag(null);
        // Registers the card as a contained binding of this one before the root tag is set.
        setContainedBinding(this.cardItemBinding);
        setRootTag(view);
        // invalidateAll calls into cardItemBinding, so it must run after super has stored the
        // child.
        invalidateAll();
    }

    @Override
    public void unbind() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        BindingBase.unbindChildBinding(this.cardItemBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child counts too, so a parent with a clean dirty word still reports pending work
        // while the card is dirty.
        if (this.cardItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.cardItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cardItemBinding.setLifecycleOwner(lifecycleOwner);
    }
}
