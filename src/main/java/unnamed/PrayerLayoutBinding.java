package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelnotia.GradientButton;

/** Views of activity_devotion: the prayer button, the card, the banner's container, the header, the day's texts. */
public abstract class PrayerLayoutBinding extends BindingBase {
    public final GradientButton btnPrayer;
    public final ConstraintLayout clPrayer;
    public final FrameLayout flContainer;
    public final Space guideHead;
    public final ImageView ivBack;
    public final ImageView ivHeadBg;
    public final PrayerTimesWidget tvDaily;
    public final PrayerTimesWidget tvDailySource;
    public final TextView tvInspirContent;
    public final TextView tvPrayerContent;
    public final TextView tvQuoteContent;
    public final TextView tvTitle;

    protected PrayerLayoutBinding(Object component, View root, int localFieldCount, GradientButton btnPrayer, ConstraintLayout clPrayer, FrameLayout flContainer, Space guideHead, ImageView ivBack, ImageView ivHeadBg, PrayerTimesWidget tvDaily, PrayerTimesWidget tvDailySource, TextView tvInspirContent, TextView tvPrayerContent, TextView tvQuoteContent, TextView tvTitle) {
        super(component, root, localFieldCount);
        this.btnPrayer = btnPrayer;
        this.clPrayer = clPrayer;
        this.flContainer = flContainer;
        this.guideHead = guideHead;
        this.ivBack = ivBack;
        this.ivHeadBg = ivHeadBg;
        this.tvDaily = tvDaily;
        this.tvDailySource = tvDailySource;
        this.tvInspirContent = tvInspirContent;
        this.tvPrayerContent = tvPrayerContent;
        this.tvQuoteContent = tvQuoteContent;
        this.tvTitle = tvTitle;
    }
}
