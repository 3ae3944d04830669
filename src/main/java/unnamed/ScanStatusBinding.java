package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of activity_mb_scanning_code as the scanning screen names them: the scanning group and its animation,
 * the success group and its pulse, the failure group with its retry, and the ad slot.
 */
public abstract class ScanStatusBinding extends BindingBase {
    public final FrameLayout msgView;
    public final LinearLayout startGroup;
    public final TextView homeButton;
    public final LottieAnimationView pulseView;
    public final LottieAnimationView scanView;
    public final LinearLayout progressView;
    public final LinearLayout resultGroup;

    protected ScanStatusBinding(Object component, View root, int localFieldCount, FrameLayout adContentLayout,
                                LinearLayout failedLayout, TextView retryView, LottieAnimationView scanSuccessAnimView,
                                LottieAnimationView scanningAnimView, LinearLayout scanningLayout,
                                LinearLayout successfulLayout) {
        super(component, root, localFieldCount);
        this.msgView = adContentLayout;
        this.startGroup = failedLayout;
        this.homeButton = retryView;
        this.pulseView = scanSuccessAnimView;
        this.scanView = scanningAnimView;
        this.progressView = scanningLayout;
        this.resultGroup = successfulLayout;
    }
}
