/*
 * Stores views a subclass has already found as public final fields, so callers read them directly.
 * The component, root and local field count pass unchanged to BindingBase.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

/** Views of layout_splash_style_1_2_3: the confirm and splash animations, the description, the terms link and skip. */
public abstract class SplashBindingBase extends BindingBase {
    public final LottieAnimationView confirm;
    public final TextView desc;
    public final LottieAnimationView splash;
    public final TextView termsAndPolicy;
    public final TextView tvSkip;

    /**
     * Each argument is kept as passed, with no null check. Both Lottie views and all three text
     * views come from the subclass.
     */
    protected SplashBindingBase(Object component, View root, int localFieldCount, LottieAnimationView confirm, TextView desc, LottieAnimationView splash, TextView termsAndPolicy, TextView tvSkip) {
        super(component, root, localFieldCount);
        this.confirm = confirm;
        this.desc = desc;
        this.splash = splash;
        this.termsAndPolicy = termsAndPolicy;
        this.tvSkip = tvSkip;
    }
}
