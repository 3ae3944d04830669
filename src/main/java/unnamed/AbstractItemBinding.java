/*
 * Holds the views of one item layout as final public fields: the title, subtitle, value and label
 * texts, the icon, the spacer and the content container. The constructor passes the binding
 * component, root view and local field count to BindingBase, then stores each view as given, so
 * callers read the views directly without lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AbstractItemBinding extends BindingBase {
   public final ConstraintLayout contentLayout;
   public final ImageView iconView;
   public final TextView labelText;
   public final Space spacer;
   public final TextView subtitleText;
   public final TextView titleText;
   public final TextView valueText;

   public AbstractItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ConstraintLayout contentLayout, TextView valueText, Space spacer, TextView labelText, ImageView iconView) {
      super(bindingComponent, root, localFieldCount);

      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.contentLayout = contentLayout;
      this.valueText = valueText;
      this.spacer = spacer;
      this.labelText = labelText;
      this.iconView = iconView;
   }
}
