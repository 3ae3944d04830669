package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.PrayerTimesWidget;

public class DailyPrayerBinding extends TodayBinding {
    public static final mxd.i sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final FrameLayout mRootContainer;

    static {
        sViewsWithIds.put(TodayViewIds.ivHeadBg, 1);
        sViewsWithIds.put(TodayViewIds.llHead, 2);
        sViewsWithIds.put(TodayViewIds.tvDate, 3);
        sViewsWithIds.put(TodayViewIds.tvDaily, 4);
        sViewsWithIds.put(TodayViewIds.tvDailySource, 5);
        sViewsWithIds.put(TodayViewIds.clPrayer, 6);
        sViewsWithIds.put(TodayViewIds.ivPrayerBtn, 7);
        sViewsWithIds.put(TodayViewIds.ivPlayBtn, 8);
        sViewsWithIds.put(TodayViewIds.tvPrayer, 9);
        sViewsWithIds.put(TodayViewIds.tvPrayerStatus, 10);
        sViewsWithIds.put(TodayViewIds.guideHead, 11);
        sViewsWithIds.put(TodayViewIds.ivBack, 12);
        sViewsWithIds.put(TodayViewIds.clMood, 13);
        sViewsWithIds.put(TodayViewIds.ivMoodBg, 14);
        sViewsWithIds.put(TodayViewIds.ivMood, 15);
        sViewsWithIds.put(TodayViewIds.tvMood, 16);
        sViewsWithIds.put(TodayViewIds.tvMoodSubtitle, 17);
        sViewsWithIds.put(TodayViewIds.ivMoodArrow, 18);
        sViewsWithIds.put(TodayViewIds.clSetting, 19);
        sViewsWithIds.put(TodayViewIds.ivSetting, 20);
        sViewsWithIds.put(TodayViewIds.tvSettingTitle, 21);
        sViewsWithIds.put(TodayViewIds.tvSettingSubtitle, 22);
        sViewsWithIds.put(TodayViewIds.ivSettingArrow, 23);
        sViewsWithIds.put(TodayViewIds.clDod, 24);
        sViewsWithIds.put(TodayViewIds.ivDodBg, 25);
        sViewsWithIds.put(TodayViewIds.ivDod, 26);
        sViewsWithIds.put(TodayViewIds.tvDod, 27);
        sViewsWithIds.put(TodayViewIds.tvDodSubtitle, 28);
        sViewsWithIds.put(TodayViewIds.ivDodArrow, 29);
        sViewsWithIds.put(TodayViewIds.flContainer, 30);
        sViewsWithIds.put(TodayViewIds.ivHomeFlag, 31);
    }

    public DailyPrayerBinding(l72 bindingComponent, View root) {
        this(bindingComponent, root, mxd.t(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public DailyPrayerBinding(l72 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[19], (FrameLayout) bindings[30],
                (Space) bindings[11], (ImageView) bindings[12], (ImageView) bindings[26], (ImageView) bindings[29],
                (ImageView) bindings[25], (ImageView) bindings[1], (ImageView) bindings[31], (ImageView) bindings[15],
                (ImageView) bindings[18], (ImageView) bindings[14], (ImageView) bindings[8], (ImageView) bindings[7],
                (ImageView) bindings[20], (ImageView) bindings[23], (LinearLayout) bindings[2],
                (PrayerTimesWidget) bindings[4], (PrayerTimesWidget) bindings[5], (PrayerTimesWidget) bindings[3],
                (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[16], (TextView) bindings[17],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[22], (TextView) bindings[21]);
        mRootContainer = (FrameLayout) bindings[0];
        mRootContainer.setTag(null);
        z(root);
        q();
    }

    @Override
    public void q() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.w();
    }

    @Override
    public boolean o() {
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
    public void g() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
