/*
 * Passes its binding component and root view straight to RootViewBinding, adding nothing.
 */
package unnamed;

import android.view.View;

/** Binding of banner_ad_msg. */
public class BannerAdMsgBinding extends RootViewBinding {
    public BannerAdMsgBinding(BindingComponent component, View root) {
        super(component, root);
    }
}
