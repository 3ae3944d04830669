/*
 * Extends BindingBase to hold a SeekBar and a nested PrayerTimesWidget binding, passing the
 * binding component, root view and local field count to the base constructor unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import unnamed.PrayerTimesWidget;

public abstract class SeekBarDataBinding extends BindingBase {
  public final SeekBar seekBar;

  public final PrayerTimesWidget contentBinding;

  public SeekBarDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar, PrayerTimesWidget contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.contentBinding = contentBinding;
  }
}
