/*
 * Data binding for a layout holding a root container, a title row, a save text view and a language
 * list. The two-argument constructor collects the root's views into a four-slot array using
 * sViewsWithIds, and the second constructor hands those slots to the base class. mDirtyFlags
 * records pending work under the object's lock: invalidateAll sets it to 1 and requests a rebind,
 * and clearDirtyFlags resets it to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class LanguageSettingsBinding extends LanguageBindingBase {
    
    public static final BindingBase.BindingComponentRef sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed; it holds the
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds5.llTitle, 1);
        sViewsWithIds.put(ViewIds5.tvSave, 2);
        sViewsWithIds.put(ViewIds5.rvLanguage, 3);
    }
    
    public long mDirtyFlags;
    
    public LanguageSettingsBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    
    public LanguageSettingsBinding(BindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the order 0, 1, 3, 2, so the RecyclerView from slot 3 comes before
        // the TextView from slot 2 in the base constructor call.
        super(component, root, 0, (ConstraintLayout) bindings[0], (LinearLayout) bindings[1],
            (RecyclerView) bindings[3], (TextView) bindings[2]);
        // Starts with every bit set; invalidateAll just below narrows the value to 1.
        this.mDirtyFlags = -1;
        // Clears the container's tag before setRootTag tags the root view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only a zero value means nothing is pending.
            if (mDirtyFlags == 0) return false;
        }
        return true;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    
}
