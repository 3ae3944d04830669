/*
 * Stores the Lottie view that a subclass passes in, after BindingBase takes the component, root
 * and local field count.
 */
package unnamed;

import android.view.View;
import com.airbnb.lottie.LottieAnimationView;

/** Views of dialog_loading: its loading animation. */
public abstract class AbstractLoadingBinding extends BindingBase {
    public final LottieAnimationView loading;

    protected AbstractLoadingBinding(Object component, View root, int localFieldCount, LottieAnimationView loading) {
        super(component, root, localFieldCount);
        this.loading = loading;
    }
}
