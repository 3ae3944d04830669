/*
 * Data binding for a splash layout whose root ConstraintLayout holds one included binding.
 * Invalidation, pending-binding checks, execution and the lifecycle owner are all passed on to
 * that included binding, so the two stay in step. The dirtyFlags field, guarded by
 * synchronized(this), records pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it and then runs the included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import androidx.constraintlayout.widget.ConstraintLayout;

public class LayoutSplashStyle4Binding extends SplashScreenBinding {
    public static final BindingComponentRef INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public LayoutSplashStyle4Binding(BindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root layout and slot 1 holds the
        // included binding that the other constructor passes to the superclass.
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    public LayoutSplashStyle4Binding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CardItemBinding) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        BindingBase.executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding's own flags are nonzero, or otherwise if the included
            // binding still has work.
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit this binding uses, replacing the -1 set in the constructor.
            dirtyFlags = 2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        INCLUDES = new BindingComponentRef(2);
        // Slot 0 is declared as including layout_splash_style_4, with no view tags and no index
        // arrays.
        INCLUDES.setIncludes(0, new String[]{}, new int[]{}, new int[]{LayoutResources.layout_splash_style_4});
        VIEWS_WITH_IDS = null;
    }
}
