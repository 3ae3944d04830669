/*
 * Binding for a devotion screen whose root is a NestedScrollView. A static table gives each named
 * child view an index, mapBindings fills a 13-slot array from the root, and the second constructor
 * passes the indexed views to the superclass and keeps the root itself. No variables are bound, so
 * executeBindings only clears the dirty flags.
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
import unnamed.PrayerTimesWidget;

// 日常祈祷
public class PrayerFragmentBinding extends ActivityDevotionBinding {
    public static final BindingBase.BindingComponentRef INCLUDES = null;

    /**
     * Indices 1 to 12 name child views and index 0 holds the root, which is why mapBindings is
     * asked for 13 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds5.ivHeadBg, 1);
        sViewsWithIds.put(ViewIds5.clPrayer, 2);
        sViewsWithIds.put(ViewIds5.ivBack, 3);
        sViewsWithIds.put(ViewIds5.tvDaily, 4);
        sViewsWithIds.put(ViewIds5.tvDailySource, 5);
        sViewsWithIds.put(ViewIds5.guideHead, 6);
        sViewsWithIds.put(ViewIds5.tvTitle, 7);
        sViewsWithIds.put(ViewIds5.tvQuoteContent, 8);
        sViewsWithIds.put(ViewIds5.tvInspirContent, 9);
        sViewsWithIds.put(ViewIds5.tvPrayerContent, 10);
        sViewsWithIds.put(ViewIds5.btnPrayer, 11);
        sViewsWithIds.put(ViewIds5.flContainer, 12);
    }

    public final NestedScrollView scrollView;


    public long mDirtyFlags = -1L;

    public PrayerFragmentBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 13, INCLUDES, sViewsWithIds));
    }

    public PrayerFragmentBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments are not in index order: for example, the GradientButton comes
        // from slot 11 and the ConstraintLayout from slot 2. Each cast must match the index
        // assigned in sViewsWithIds, or construction fails with ClassCastException.
        super(bindingComponent, root, 0, (GradientButton) bindings[11], (ConstraintLayout) bindings[2], (FrameLayout) bindings[12], (Space) bindings[6], (ImageView) bindings[3], (ImageView) bindings[1], (PrayerTimesWidget) bindings[4], (PrayerTimesWidget) bindings[5], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[7]);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Flags start at -1 and invalidateAll sets them to 1, so any value other than 0
            // reports pending work until executeBindings resets it.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
