/*
 * Binds the chapter pager layout. Slot 0 is the root, and slot 1, the vpRead view, is handed to
 * ViewPagerBinding as a ViewPager2. Construction sets the dirty flag to 1, so the first posted
 * rebind has work and then clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** Binding of fragment_main_bible_read: the pager of chapters. */
public class BibleReadBinding extends ViewPagerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.vpRead, 1);
    }

    /**
     * Read and written under the binding's lock. invalidateAll sets it to 1, clearDirtyFlags sets
     * it to 0, and nonzero means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public BibleReadBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private BibleReadBinding(BindingComponent component, View root, Object[] bindings) {
        // The cast runs in the argument list, so a vpRead of another type fails before the base
        // constructor runs.
        super(component, root, 0, (ViewPager2) bindings[1]);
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
