/*
 * Holds references to two Lottie animation views, each paired with a text label. The constructor
 * passes the binding component, root view and local field count to BindingBase, then stores the
 * four views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DualAnimationBinding extends BindingBase {
  public final LottieAnimationView primaryAnimation;

  public final TextView primaryLabel;

  public final LottieAnimationView secondaryAnimation;

  public final TextView secondaryLabel;

  public DualAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView primaryAnimation, TextView primaryLabel,
      LottieAnimationView secondaryAnimation, TextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryAnimation = primaryAnimation;
    this.primaryLabel = primaryLabel;
    this.secondaryAnimation = secondaryAnimation;
    this.secondaryLabel = secondaryLabel;
  }
}
