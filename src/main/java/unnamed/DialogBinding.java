/*
 * Binds a dialog layout whose root is a LinearLayout holding eight child views found by id. No
 * expressions are bound, so the binding keeps only a dirty flag. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class DialogBinding extends TwButtonCheckerLauncherBinding {
    public static final BindingBase.BindingComponentRef sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DialogBinding(BindingComponent component, View view) {
        // Nine slots: slot 0 holds the root layout, and slots 1 to 8 hold the views listed in
        // sViewsWithIds.
        this(component, view, BindingBase.mapBindings(component, view, 9, DialogBinding.sIncludes, DialogBinding.sViewsWithIds));
    }

    public DialogBinding(BindingComponent component, View view, Object[] views) {
        // The super arguments are not in slot order: allowView (7), content (4), contentLayout
        // (1), info1 (5), info2 (6), iv_close (8), logo (2), title (3). Any change to
        // sViewsWithIds must keep these indices in step, or a view lands in the wrong field or
        // fails its cast.
        super(component, view, 0, (TextView) views[7], (LinearLayout) views[4], (ConstraintLayout) views[1], (TextView) views[5], (TextView) views[6], (ImageView) views[8], (ImageView) views[2], (TextView) views[3]);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.info1, 5);
        sViewsWithIds.put(R.id.info2, 6);
        sViewsWithIds.put(R.id.allowView, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
