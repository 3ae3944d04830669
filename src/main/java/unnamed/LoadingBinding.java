/*
 * Data binding for a loading layout with a root LinearLayout and a Lottie animation view. The
 * static table maps the loading view id to slot 1 of the bound views array, and the root takes
 * slot 0. The dirty flag word starts at -1, becomes 1 in invalidateAll, which also requests a
 * rebind, and goes back to 0 in clearDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

public class LoadingBinding extends AbstractLoadingBinding {
    public static final BindingBase.BindingComponentRef sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;


    public LoadingBinding(BindingComponent component, View view) {
        this(component, view, BindingBase.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    public LoadingBinding(BindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (LottieAnimationView) objArr[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void clearDirtyFlags() {
        // Flag reads and writes lock on the binding, so checks and updates from different threads
        // do not interleave.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds5.loading, 1);
        sIncludes = null;
    }
}
