/*
 * Keeps the included card's binding, handed in by the subclass. All other constructor arguments
 * pass to BindingBase.
 */
package unnamed;

import android.view.View;

/** Views of activity_splash_retain: the splash card it includes. */
public abstract class SplashScreenBinding extends BindingBase {
    public final CardItemBinding includedBinding;

    protected SplashScreenBinding(Object component, View root, int localFieldCount, CardItemBinding includedBinding) {
        super(component, root, localFieldCount);
        this.includedBinding = includedBinding;
    }
}
