/*
 * Holds direct references to the six views of a card layout, a CardView, four text views and one
 * Lottie animation view, so callers can set them without looking them up. The constructor passes
 * the binding component, root view and local field count unchanged to the BindingBase constructor,
 * then stores the views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class CardItemBinding extends BindingBase {
  public final CardView cardView;

  public final TextView titleView;

  public final LottieAnimationView animationView;

  public final TextView subtitleView;

  public final TextView footerView;

  public final TextView badgeView;

  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleView, LottieAnimationView animationView,
      TextView subtitleView, TextView footerView, TextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleView = titleView;
    this.animationView = animationView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    this.badgeView = badgeView;
  }
}
