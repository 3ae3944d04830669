/*
 * Base binding for a list item layout. It keeps final references to the item's views: gradient
 * button, root constraint layout, frame container, spacer, start and end images and icons, and
 * title text. It passes the binding component, root view and local field count on to BindingBase.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnotia.GradientButton;

public abstract class ListItemBinding extends BindingBase {

   public final GradientButton parentBinding;
   public final ConstraintLayout rootLayout;
   public final FrameLayout container;
   public final Space spacer;
   public final ImageView startImage;
   public final ImageView endImage;
   public final PrayerTimesWidget startIcon;
   public final PrayerTimesWidget endIcon;
   public final TextView titleText;

   /**
    * The views are stored exactly as given, and none is null-checked.
    */
   public ListItemBinding(Object bindingComponent, View root, int localFieldCount, GradientButton parentBinding, ConstraintLayout rootLayout, FrameLayout container, Space spacer, ImageView startImage, ImageView endImage, PrayerTimesWidget startIcon, PrayerTimesWidget endIcon, TextView titleText) {
      super(bindingComponent, root, localFieldCount);
      this.parentBinding = parentBinding;
      this.rootLayout = rootLayout;
      this.container = container;
      this.spacer = spacer;
      this.startImage = startImage;
      this.endImage = endImage;
      this.startIcon = startIcon;
      this.endIcon = endIcon;
      this.titleText = titleText;
   }
}
