/*
 * Maps a layout's views into typed fields. The static table assigns 31 view IDs to slots 1 to 31
 * of the array that BindingBase.mapBindings fills from the root. The three-argument constructor
 * casts those slots into the superclass's view fields and takes slot 0 as the root container.
 * Dirty state is one long: invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * whether it is nonzero, and executeBindings clears it without writing any values to the views.
 * Every read and write of the flag is synchronized on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class DailyPrayerBinding extends TodayBinding {
    /**
     * Null here means no included layouts are passed to mapBindings.
     */
    public static final BindingBase.BindingComponentRef sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so the binding counts as pending even before the
     * constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mRootContainer;

    static {
        // Each slot number is the index the view receives in the bindings array. The constructor
        // casts by these indices, so changing a slot here means changing the matching cast there.
        sViewsWithIds.put(ViewIds5.ivHeadBg, 1);
        sViewsWithIds.put(ViewIds5.llHead, 2);
        sViewsWithIds.put(ViewIds5.tvDate, 3);
        sViewsWithIds.put(ViewIds5.tvDaily, 4);
        sViewsWithIds.put(ViewIds5.tvDailySource, 5);
        sViewsWithIds.put(ViewIds5.clPrayer, 6);
        sViewsWithIds.put(ViewIds5.ivPrayerBtn, 7);
        sViewsWithIds.put(ViewIds5.ivPlayBtn, 8);
        sViewsWithIds.put(ViewIds5.tvPrayer, 9);
        sViewsWithIds.put(ViewIds5.tvPrayerStatus, 10);
        sViewsWithIds.put(ViewIds5.guideHead, 11);
        sViewsWithIds.put(ViewIds5.ivBack, 12);
        sViewsWithIds.put(ViewIds5.clMood, 13);
        sViewsWithIds.put(ViewIds5.ivMoodBg, 14);
        sViewsWithIds.put(ViewIds5.ivMood, 15);
        sViewsWithIds.put(ViewIds5.tvMood, 16);
        sViewsWithIds.put(ViewIds5.tvMoodSubtitle, 17);
        sViewsWithIds.put(ViewIds5.ivMoodArrow, 18);
        sViewsWithIds.put(ViewIds5.clSetting, 19);
        sViewsWithIds.put(ViewIds5.ivSetting, 20);
        sViewsWithIds.put(ViewIds5.tvSettingTitle, 21);
        sViewsWithIds.put(ViewIds5.tvSettingSubtitle, 22);
        sViewsWithIds.put(ViewIds5.ivSettingArrow, 23);
        sViewsWithIds.put(ViewIds5.clDod, 24);
        sViewsWithIds.put(ViewIds5.ivDodBg, 25);
        sViewsWithIds.put(ViewIds5.ivDod, 26);
        sViewsWithIds.put(ViewIds5.tvDod, 27);
        sViewsWithIds.put(ViewIds5.tvDodSubtitle, 28);
        sViewsWithIds.put(ViewIds5.ivDodArrow, 29);
        sViewsWithIds.put(ViewIds5.flContainer, 30);
        sViewsWithIds.put(ViewIds5.ivHomeFlag, 31);
    }

    public DailyPrayerBinding(BindingComponent bindingComponent, View root) {
        // The array length 32 covers slot 0 for the root plus the 31 mapped slots.
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public DailyPrayerBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, slot 24 (clDod) comes first and slot 1 (ivHeadBg) sits in the middle, so each
        // argument must stay matched to its parameter.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[19], (FrameLayout) bindings[30],
                (Space) bindings[11], (ImageView) bindings[12], (ImageView) bindings[26], (ImageView) bindings[29],
                (ImageView) bindings[25], (ImageView) bindings[1], (ImageView) bindings[31], (ImageView) bindings[15],
                (ImageView) bindings[18], (ImageView) bindings[14], (ImageView) bindings[8], (ImageView) bindings[7],
                (ImageView) bindings[20], (ImageView) bindings[23], (LinearLayout) bindings[2],
                (PrayerTimesWidget) bindings[4], (PrayerTimesWidget) bindings[5], (PrayerTimesWidget) bindings[3],
                (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[16], (TextView) bindings[17],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[22], (TextView) bindings[21]);
        // Slot 0 is not in sViewsWithIds; it holds the root container.
        mRootContainer = (FrameLayout) bindings[0];
        mRootContainer.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag: this binding has no expressions to push to its views.
            this.mDirtyFlags = 0L;
        }
    }
}
