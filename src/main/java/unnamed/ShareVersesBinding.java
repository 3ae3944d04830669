/*
 * Binds the share verses dialog. A static table maps view ids to slots in the array that
 * mapBindings fills, and the constructor casts those slots into DialogBinding2's fields. One dirty
 * flag, guarded by the binding's own lock, tracks whether a rebind is pending. invalidateAll sets
 * the flag and requests a rebind, and clearDirtyFlags resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of activity_share_verses: the card drawn for sharing (book, verses, reference), the close button, the
 * share buttons (two apps, messages, the system chooser) and their row.
 */
public class ShareVersesBinding extends DialogBinding2 {
    /**
     * The ids fill slots 1 to 10, except slot 8. The count of 11 passed to mapBindings covers
     * slots 0 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.bibleBookView, 1);
        sViewsWithIds.put(ViewIds5.ivClose, 2);
        sViewsWithIds.put(ViewIds5.shareLayout, 3);
        sViewsWithIds.put(ViewIds5.whatsAppView, 4);
        sViewsWithIds.put(ViewIds5.messageView, 5);
        sViewsWithIds.put(ViewIds5.moreView, 6);
        sViewsWithIds.put(ViewIds5.referenceView, 7);
        sViewsWithIds.put(ViewIds5.bibleDescView, 9);
        sViewsWithIds.put(ViewIds5.facebookView, 10);
    }

    /**
     * Starts at -1, all bits set, so a new binding counts as pending. invalidateAll then narrows
     * it to 1.
     */
    public long mDirtyFlags = -1L;

    public ShareVersesBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 11, null, sViewsWithIds));
    }

    private ShareVersesBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        contentContainer.setTag(null);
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
            // Any nonzero value counts as pending, including the initial -1.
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
