/*
 * Binds a media card layout in the style of generated data binding. A static table assigns six
 * view ids to slots in a bindings array. The constructor hands those views to the base class and
 * keeps the root ConstraintLayout from slot 0. mDirtyFlags records whether bindings are pending,
 * and requestRebind runs them at once.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class MediaCardBinding extends MediaCardBindingBase {
    @Nullable
    private static final BindingComponentRef sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Each value is an index into the bindings array; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container_media, 1);
        sViewsWithIds.put(ViewIds.iv_close, 2);
        sViewsWithIds.put(ViewIds.iv_logo, 3);
        sViewsWithIds.put(ViewIds.icon, 4);
        sViewsWithIds.put(ViewIds.tv_title, 5);
        sViewsWithIds.put(ViewIds.tv_desc, 6);
    }

    public MediaCardBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MediaCardBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 are passed in that order, so the base receives the icon view before the
        // logo view.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Binds immediately, so views are populated by the time the constructor returns.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as a pending binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void requestRebind() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        executeBindings();
    }
}
