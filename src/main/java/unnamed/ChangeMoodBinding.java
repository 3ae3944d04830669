/*
 * Data binding for the mood dialog: mapBindings gathers the views listed in sViewsWithIds into a
 * three-slot array. The constructor takes the close button from it and wraps the selection area in
 * a MoodViewHolder, and one dirty bit tracks a pending rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

/** Binding of dialog_change_mood_fragment: the close button and the mood choices. */
public class ChangeMoodBinding extends BindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.ivClose, 1);
        sViewsWithIds.put(ViewIds5.llSelect, 2);
    }

    public final ImageView closeButton;
    public final MoodViewHolder moodOptions;
    /**
     * Starts at -1, all bits set, so the binding counts as dirty before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ChangeMoodBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ChangeMoodBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        closeButton = (ImageView) bindings[1];
        moodOptions = MoodViewHolder.bind((View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags locks this, so threads see a consistent flag state.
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
