/*
 * An abstract binding whose constructor only stores the 31 views it is given and passes component,
 * root and localFieldCount on to BindingBase. The parameters are positional and many share a type,
 * so two swapped arguments of the same type still compile and bind the wrong view. Several
 * parameter names differ from the fields they fill, as the assignments below record.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of fragment_main_today, the Today tab: the verse card, the prayer button and the mood, devotion and settings entries. */
public abstract class TodayBinding extends BindingBase {
    public final ConstraintLayout devotionEntry;
    public final ConstraintLayout moodEntry;
    public final ConstraintLayout prayerButton;
    public final ConstraintLayout settingsEntry;
    public final FrameLayout adContainer;
    public final Space guideHead;
    public final ImageView spinnerImage;
    public final ImageView ivDod;
    public final ImageView ivDodArrow;
    public final ImageView ivDodBg;
    public final ImageView backgroundImage;
    public final ImageView ivHomeFlag;
    public final ImageView moodIcon;
    public final ImageView ivMoodArrow;
    public final ImageView ivMoodBg;
    public final ImageView ivPlayBtn;
    public final ImageView prayerIcon;
    public final ImageView ivSetting;
    public final ImageView ivSettingArrow;
    public final LinearLayout startPrayerLayout;
    /**
     * These three are PrayerTimesWidget rather than TextView.
     */
    public final PrayerTimesWidget verseText;
    public final PrayerTimesWidget referenceText;
    public final PrayerTimesWidget dateText;
    public final TextView tvDod;
    public final TextView tvDodSubtitle;
    public final TextView tvMood;
    public final TextView tvMoodSubtitle;
    public final TextView prayerTitle;
    public final TextView tvPrayerStatus;
    public final TextView tvSettingSubtitle;
    public final TextView tvSettingTitle;

    protected TodayBinding(Object component, View root, int localFieldCount, ConstraintLayout clDod,
                           ConstraintLayout clMood, ConstraintLayout clPrayer, ConstraintLayout clSetting,
                           FrameLayout flContainer, Space guideHead, ImageView ivBack, ImageView ivDod,
                           ImageView ivDodArrow, ImageView ivDodBg, ImageView ivHeadBg, ImageView ivHomeFlag,
                           ImageView ivMood, ImageView ivMoodArrow, ImageView ivMoodBg, ImageView ivPlayBtn,
                           ImageView ivPrayerBtn, ImageView ivSetting, ImageView ivSettingArrow, LinearLayout llHead,
                           PrayerTimesWidget tvDaily, PrayerTimesWidget tvDailySource, PrayerTimesWidget tvDate,
                           TextView tvDod, TextView tvDodSubtitle, TextView tvMood, TextView tvMoodSubtitle,
                           TextView tvPrayer, TextView tvPrayerStatus, TextView tvSettingSubtitle,
                           TextView tvSettingTitle) {
        super(component, root, localFieldCount);
        // Parameter and field names differ here: clDod, clMood, clPrayer and clSetting fill
        // devotionEntry, moodEntry, prayerButton and settingsEntry in that order, and flContainer
        // fills adContainer.
        this.devotionEntry = clDod;
        this.moodEntry = clMood;
        this.prayerButton = clPrayer;
        this.settingsEntry = clSetting;
        this.adContainer = flContainer;
        this.guideHead = guideHead;
        // ivBack is stored as spinnerImage.
        this.spinnerImage = ivBack;
        this.ivDod = ivDod;
        this.ivDodArrow = ivDodArrow;
        this.ivDodBg = ivDodBg;
        // ivHeadBg is stored as backgroundImage.
        this.backgroundImage = ivHeadBg;
        this.ivHomeFlag = ivHomeFlag;
        // ivMood is stored as moodIcon.
        this.moodIcon = ivMood;
        this.ivMoodArrow = ivMoodArrow;
        this.ivMoodBg = ivMoodBg;
        this.ivPlayBtn = ivPlayBtn;
        // ivPrayerBtn is stored as prayerIcon.
        this.prayerIcon = ivPrayerBtn;
        this.ivSetting = ivSetting;
        this.ivSettingArrow = ivSettingArrow;
        // llHead is stored as startPrayerLayout.
        this.startPrayerLayout = llHead;
        // tvDaily, tvDailySource and tvDate become verseText, referenceText and dateText.
        this.verseText = tvDaily;
        this.referenceText = tvDailySource;
        this.dateText = tvDate;
        this.tvDod = tvDod;
        this.tvDodSubtitle = tvDodSubtitle;
        this.tvMood = tvMood;
        this.tvMoodSubtitle = tvMoodSubtitle;
        // tvPrayer is stored as prayerTitle, while the other tv… parameters from tvDod on keep
        // their names.
        this.prayerTitle = tvPrayer;
        this.tvPrayerStatus = tvPrayerStatus;
        this.tvSettingSubtitle = tvSettingSubtitle;
        this.tvSettingTitle = tvSettingTitle;
    }
}
