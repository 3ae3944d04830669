/*
 * mapBindings fills a four-slot array, and the constructor casts slots 1 to 3 into the fields,
 * clears the tag of slot 0, tags the root and marks everything dirty. mDirtyFlags is read and
 * written only under this object's lock and stays non-zero until clearDirtyFlags, which is what
 * hasPendingBindings reports.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of w_title_bar, the title bar TitleBarView inflates: its title and the left and right icons. */
public class TitleBarBinding extends BindingBase {
    public static final BindingBase.BindingComponentRef sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the 4 passed to mapBindings covers
     * these three slots plus slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    /**
     * Starts at -1, so bindings already count as pending before the constructor's invalidateAll
     * sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds5.leftIcon, 1);
        sViewsWithIds.put(ViewIds5.rightIcon, 2);
        sViewsWithIds.put(ViewIds5.titleText, 3);
    }

    public TitleBarBinding(BindingComponent component, View root) {
        this(component, root, BindingBase.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private TitleBarBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        leftIcon = (ImageView) bindings[1];
        rightIcon = (ImageView) bindings[2];
        titleText = (TextView) bindings[3];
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
