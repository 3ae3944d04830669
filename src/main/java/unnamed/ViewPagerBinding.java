/*
 * Holds a reference to the single ViewPager2 in its layout, after passing the binding component,
 * root view and local field count to BindingBase.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBinding extends BindingBase {
  public final ViewPager2 viewPager;

  public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
