/*
 * Holds the devotion screen's views as final fields, each assigned once by the constructor from
 * arguments a subclass supplies. The component, root and local field count go to BindingBase
 * first. The fields carry no logic of their own, and readers use them directly once the binding is
 * built.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelnotia.GradientButton;

/** Views of activity_devotion, under the names DevotionActivity reads: cover, close, the devotion's texts, continue, banner. */
public abstract class ActivityDevotionBinding extends BindingBase {
    public final GradientButton continueButton;
    public final ConstraintLayout clPrayer;
    public final FrameLayout bannerContainer;
    public final Space guideHead;
    public final ImageView closeButton;
    public final ImageView coverImage;
    /**
     * The body and footer texts are PrayerTimesWidget instances rather than plain TextViews, so
     * code reading them gets that widget's API.
     */
    public final PrayerTimesWidget bodyText;
    public final PrayerTimesWidget footerText;
    public final TextView captionText;
    public final TextView noteText;
    public final TextView subtitleText;
    public final TextView titleText;

    protected ActivityDevotionBinding(Object component, View root, int localFieldCount, GradientButton continueButton, ConstraintLayout clPrayer, FrameLayout bannerContainer, Space guideHead, ImageView closeButton, ImageView coverImage, PrayerTimesWidget bodyText, PrayerTimesWidget footerText, TextView captionText, TextView noteText, TextView subtitleText, TextView titleText) {
        // BindingBase receives only the shared arguments; the views themselves are stored here,
        // never passed to the base.
        super(component, root, localFieldCount);
        this.continueButton = continueButton;
        this.clPrayer = clPrayer;
        this.bannerContainer = bannerContainer;
        this.guideHead = guideHead;
        this.closeButton = closeButton;
        this.coverImage = coverImage;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.captionText = captionText;
        this.noteText = noteText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
