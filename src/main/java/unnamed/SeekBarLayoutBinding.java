/*
 * Abstract binding that exposes a layout's seek bar and PrayerTimesWidget as fields and passes the
 * remaining arguments to BindingBase.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import unnamed.PrayerTimesWidget;

public abstract class SeekBarLayoutBinding extends BindingBase {
  public final SeekBar seekBar;
  public final PrayerTimesWidget seekLayoutOne;

  public SeekBarLayoutBinding(Object bindingComponent, View root, int localeChange, SeekBar seekBar, PrayerTimesWidget seekLayoutOne) {
    super(bindingComponent, root, localeChange);
    this.seekBar = seekBar;
    this.seekLayoutOne = seekLayoutOne;
  }
}
