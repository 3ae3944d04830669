/*
 * Holds the typed views of one data-bound layout on top of BindingBase. The constructor hands the
 * binding component, root view and local field count to the base, then stores ten child views in
 * final fields, so they are fixed once built.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shim.DottedSeekBar;
import com.views.ui.ListItemView;
import com.app.ui.TitleBarView;

public abstract class LayoutBinding extends BindingBase {
   public final DottedSeekBar adView;
   public final FrameLayout frameContainer;
   public final ImageView iconImage;
   public final LinearLayout contentLayout;
   public final LinearLayout headerLayout;
   public final ListItemView itemView;
   public final ImageView closeImage;
   public final TitleBarView actionPanel;
   public final ConstraintLayout rootLayout;
   public final TextView messageText;

   /**
    * Views must be passed in this parameter order, which differs from the field order. Because
    * there are two ImageViews and two LinearLayouts, a swapped pair still compiles.
    */
   public LayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, TextView messageText, ImageView iconImage, FrameLayout frameContainer, ImageView closeImage, DottedSeekBar adView, LinearLayout contentLayout, ListItemView itemView, TitleBarView actionPanel, ConstraintLayout rootLayout) {
      super(bindingComponent, root, localFieldCount);
      this.headerLayout = headerLayout;
      this.messageText = messageText;
      this.iconImage = iconImage;
      this.frameContainer = frameContainer;
      this.closeImage = closeImage;
      this.adView = adView;
      this.contentLayout = contentLayout;
      this.itemView = itemView;
      this.actionPanel = actionPanel;
      this.rootLayout = rootLayout;
   }
}
