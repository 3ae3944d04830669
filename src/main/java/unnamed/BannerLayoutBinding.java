/*
 * Abstract view binding for a banner layout: the constructor passes the binding component, root
 * view and local field count to BindingBase, then stores eight child views in public final fields.
 * Callers reach the banner, its round indicator, the Lottie views and three text views through
 * these fields. The @NonNull marks say none may be null, but nothing here checks it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.sytedex.RoundRectIndicator;
import com.app.ui.BoldLottieView;
import com.youth.banner.Banner;

public abstract class BannerLayoutBinding extends BindingBase {
  @NonNull
  public final com.youth.banner.Banner banner;
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final com.app.ui.BoldLottieView headerView;
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final com.sytedex.RoundRectIndicator footerView;
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;
  @NonNull
  public final android.widget.TextView subtitleView;
  @NonNull
  public final android.widget.TextView detailView;

  /**
   * Views come in the order banner, container, header, title, footer, animation, subtitle, detail.
   * Several share a type, so a subclass that swaps two TextViews still compiles but binds the
   * wrong fields.
   */
  public BannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout container, BoldLottieView headerView,
      TextView titleView, RoundRectIndicator footerView, LottieAnimationView animationView,
      TextView subtitleView, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.container = container;
    this.headerView = headerView;
    this.titleView = titleView;
    this.footerView = footerView;
    this.animationView = animationView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }
}
