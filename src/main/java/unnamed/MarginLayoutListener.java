/*
 * Applies an ItemMediaView's margin to a view on its first layout change and then unregisters
 * itself, so the margins are set once.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Listener that is invoked when a margins of a view in an ad item layout need to be change.
 */
public final class MarginLayoutListener implements View.OnLayoutChangeListener {
  public final View view;
  public final ItemMediaView item;

  public MarginLayoutListener(View view, ItemMediaView item) {
    this.view = view;
    this.item = item;
  }

  @Override
  public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    // Removing itself first keeps this a one-shot listener, so later layouts leave the margins
    // alone.
    view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    // The stored view is used rather than the callback argument, and the margin is read now, so a
    // value set after registration still applies.
    View targetView = this.view;
    ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
    if (layoutParams == null) {
      throw new NullPointerException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
    } else {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
      int leftMargin = ItemMediaView.getMargin(this.item);
      int topMargin = ItemMediaView.getMargin(this.item);
      int rightMargin = ItemMediaView.getMargin(this.item);
      int bottomMargin = ItemMediaView.getMargin(this.item);
      params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
      params.setMarginStart(ItemMediaView.getMargin(this.item));
      params.setMarginEnd(ItemMediaView.getMargin(this.item));
      targetView = this.view;
      // setLayoutParams makes the view use the new margins in its next layout pass.
      targetView.setLayoutParams(params);
    }
  }
}
