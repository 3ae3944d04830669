/*
 * Data-binding class for a layout whose single bound view is a TextView, with no variables.
 * mDirtyFlags records whether a rebind is pending. The constructor marks it dirty, and the binding
 * base clears it through clearDirtyFlags. All access to the flags is synchronized on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class TextBindingImpl extends ItemBibleChooseBookChapterBinding {
    public static final BindingBase.BindingComponentRef sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, until the constructor's invalidateAll narrows it to the single bit
     * 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextBindingImpl(BindingComponent component, View root) {
        // Collects one bound view, with no includes and no id table. bindings[0] must be a
        // TextView, or the cast in the other constructor throws.
        this(component, root, BindingBase.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    public TextBindingImpl(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[0]);
        // Clears the tag that mapBindings uses to find the view, now that the view is held in
        // textView.
        textView.setTag(null);
        setRootTag(root);
        // Runs last, after the view and root tag are set, so the requested rebind sees a fully
        // set-up binding.
        invalidateAll();
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, because no variables are bound. hasPendingBindings reports
            // true until clearDirtyFlags resets the flags to 0.
            this.mDirtyFlags = 1L;
        }

        // Called outside the lock, so the flag update does not hold the monitor during the rebind
        // request.
        requestRebind();
    }
}
