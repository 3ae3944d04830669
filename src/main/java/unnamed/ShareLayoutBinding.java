/*
 * Data binding for a share layout with a root ConstraintLayout, an included select view and a
 * share text view. The two-argument constructor collects views into a three-slot array using
 * sViewsWithIds. Dirty-flag handling matches the other bindings: invalidateAll sets mDirtyFlags to
 * 1 and requests a rebind, and clearDirtyFlags sets it to 0, both under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShareLayoutBinding extends ShareBindingBase {
    
    public static final BindingBase.BindingComponentRef sIncludes = null;
    /**
     * Slot 1 is the select view and slot 2 the share text; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds5.llSelect, 1);
        sViewsWithIds.put(ViewIds5.tvShare, 2);
    }
    
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;
    
    public ShareLayoutBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }
    
    public ShareLayoutBinding(BindingComponent component, View root, Object[] bindings) {
        // When slot 1 is empty the base receives null instead of a MoodViewHolder, so the include
        // may be missing from the layout.
        super(component, root, 0, bindings[1] != null ? MoodViewHolder.bind((View) bindings[1]) : null,
            (TextView) bindings[2]);
        // -1 is replaced by 1 in the invalidateAll call at the end of this constructor.
        this.mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag tags the root view.
        rootLayout.setTag(null);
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
            // Any nonzero value counts as pending bindings.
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
