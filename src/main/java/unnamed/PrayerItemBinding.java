/*
 * A data-binding class for a layout rooted in a NestedScrollView with ten view slots. mapBindings
 * fills an array indexed by the numbers in sViewsWithIds, with the root at index 0. The second
 * constructor passes slots 1 to 9 to ListItemBinding, each cast to its concrete view type.
 * mDirtyFlags tracks pending binding work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and clearDirtyFlags resets it. All three
 * methods hold the object's lock while they touch the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.pelnotia.GradientButton;

public class PrayerItemBinding extends ListItemBinding {
    public static final BindingBase.BindingComponentRef sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so the binding counts as dirty even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public final NestedScrollView scrollView;

    static {
        // Each value is an index into the bindings array and must match the index cast in the
        // three-argument constructor.
        sViewsWithIds.put(ViewIds5.ivHeadBg, 1);
        sViewsWithIds.put(ViewIds5.clPrayer, 2);
        sViewsWithIds.put(ViewIds5.ivBack, 3);
        sViewsWithIds.put(ViewIds5.tvDaily, 4);
        sViewsWithIds.put(ViewIds5.tvDailySource, 5);
        sViewsWithIds.put(ViewIds5.guideHead, 6);
        sViewsWithIds.put(ViewIds5.tvPrayerContent, 7);
        sViewsWithIds.put(ViewIds5.btnPrayer, 8);
        sViewsWithIds.put(ViewIds5.flContainer, 9);
    }

    public PrayerItemBinding(BindingComponent bindingComponent, View root) {
        // 10 is the array size: the root at index 0 plus the nine ids registered above.
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PrayerItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GradientButton) bindings[8], (ConstraintLayout) bindings[2], (FrameLayout) bindings[9], (Space) bindings[6], (ImageView) bindings[3], (ImageView) bindings[1], (PrayerTimesWidget) bindings[4], (PrayerTimesWidget) bindings[5], (TextView) bindings[7]);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set, so any nonzero value means work is pending.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clearDirtyFlags() {
        synchronized (this) {
            mDirtyFlags = 0x0;
        }
    }
}
