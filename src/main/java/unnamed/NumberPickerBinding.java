/*
 * Holds the views of a layout with a title, three NumberPickerView wheels and a subtitle. The
 * constructor passes the component, root view and local field count on to BindingBase and stores
 * each view in a final field, so the references cannot change after binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

public abstract class NumberPickerBinding extends BindingBase {
   public final TextView titleView;
   public final NumberPickerView firstPicker;
   public final NumberPickerView secondPicker;
   public final NumberPickerView thirdPicker;
   public final TextView subtitleView;

   public NumberPickerBinding(Object component, View root, int localFieldCount, TextView titleView, NumberPickerView firstPicker, NumberPickerView secondPicker, NumberPickerView thirdPicker, TextView subtitleView) {
      super(component, root, localFieldCount);
      this.titleView = titleView;
      this.firstPicker = firstPicker;
      this.secondPicker = secondPicker;
      this.thirdPicker = thirdPicker;
      this.subtitleView = subtitleView;
   }
}
