/*
 * Binds one verse item. mapBindings fills five slots from the id table: slot 0 is the root, and
 * slots 1 to 4 are the card, number, verse root and text, passed to GuideItemBinding in that
 * order. Dirty flags guarded by the binding's lock decide whether the posted rebind has work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.ui.VerseView;
import com.app.widget.HighlightTextView;

/** Binding of item_bible_verse: the verse's card, its number and its text. */
public class BibleVerseBinding extends GuideItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This slot order fixes the casts in the constructor: slot 3, verseRoot, is cast to
        // VerseView, and slot 4, verseView, to HighlightTextView.
        sViewsWithIds.put(ViewIds5.verseContainer, 1);
        sViewsWithIds.put(ViewIds5.verseNumberView, 2);
        sViewsWithIds.put(ViewIds5.verseRoot, 3);
        sViewsWithIds.put(ViewIds5.verseView, 4);
    }

    public long mDirtyFlags = -1L;

    public BibleVerseBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private BibleVerseBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (CardView) bindings[1], (TextView) bindings[2], (VerseView) bindings[3],
                (HighlightTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root under the data-binding key. BindingBase.getBinding(root)
        // then finds it, and a later mapBindings over this tree stops at the root.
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
