/*
 * Data binding for a mood layout: the root ConstraintLayout sits in slot 0, and the title bar,
 * container and image take slots 1 to 3 of a four-slot bindings array. Dirty state is one long
 * guarded by this, where nonzero means a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.ui.TitleBarView;

public class MoodBinding extends MoodHomeBinding {

    public final ConstraintLayout root;
    public long mDirtyFlags;
    public static final BindingBase.BindingComponentRef sIncludes = null;
    /**
     * Maps layout view ids to their index in the bindings array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.bar, 1);
        sViewsWithIds.put(ViewIds5.flMoodContainer, 2);
        sViewsWithIds.put(ViewIds5.ivAmen, 3);
    }

    public MoodBinding(BindingComponent component, View view) {
        this(component, view, BindingBase.mapBindings
                (component, view, 4, sIncludes, sViewsWithIds));
    }

    public MoodBinding(BindingComponent component, View view, Object[] os) {
        super(component, view, 0
                , (TitleBarView) os[1], (FrameLayout) os[2], (ImageView) os[3]);
        // Starts at -1; invalidateAll below then sets it to 1 and requests a rebind.
        mDirtyFlags = -1;
        root = (ConstraintLayout) os[0];
        root.setTag(null);
        setRootTag(view);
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
