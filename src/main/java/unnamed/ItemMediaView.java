/*
 * Supplies the views of one ad item layout: inflate2 inflates the layout once and caches it in
 * view, and each getter looks up one child by id in that cached view, returning null until
 * inflation has happened. A margin set beforehand is applied to every side of the inflated root,
 * either at once or through a MarginLayoutListener after the next layout, which reads the value
 * back through the static getMargin accessor.
 */
package unnamed;

import android.content.Context;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

public final class ItemMediaView implements AdDisplayOptions {
  /**
   * -1 means no margin was set, and inflate2 then skips margin handling.
   */
  public int margin = -1;
  public View view;

  /**
   * Static so MarginLayoutListener can read the current margin at layout time rather than a copy
   * taken when it was registered.
   */
  public static final int getMargin(ItemMediaView item) {
    return item.margin;
  }

  @Override
  public View getCloseView() {
    View view = this.view;
    if (view != null) {
      return view.findViewById(ViewIds2.iv_close);
    } else {
      return null;
    }
  }

  @Override
  public View getView() {
    return this.view;
  }

  @Override
  public View inflate2(Context context, ViewGroup root, Object ext) {
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    // The cached view is reused, so later calls return the same instance and ignore context, root
    // and any margin change.
    View itemView = this.view;
    if (itemView == null) {
      // Inflated against root without attaching, so root only supplies layout params and the view
      // is not added to it here.
      itemView = LayoutInflater.from(context).inflate(MenuIds.item_m_atm, root, false);
      if (this.margin != -1) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Apply the margins now if the view is already laid out, otherwise after its next layout.
        if (ViewCompat.isLaidOut(itemView) && !itemView.isLayoutRequested()) {
          ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
          if (layoutParams == null) {
            throw new NullPointerException(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
          }
          // The cast needs root to produce margin-capable params; any other params type fails with
          // ClassCastException.
          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;

          int margin = this.getMargin(this);
          int margin1 = this.getMargin(this);
          int margin2 = this.getMargin(this);
          int margin3 = this.getMargin(this);
          // The same value goes on every side, e.g. setMargin(16) gives 16 on left, top, right,
          // bottom, start and end.
          params.setMargins(margin, margin1, margin2, margin3);
          params.setMarginStart(this.getMargin(this));
          params.setMarginEnd(this.getMargin(this));
          itemView.setLayoutParams(params);
        } else {
          // The listener applies the margins on the next layout and then removes itself.
          itemView.addOnLayoutChangeListener((View.OnLayoutChangeListener) (new MarginLayoutListener(itemView, this)));
        }
      }

      this.view = itemView;
      XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }

    return itemView;
  }

  /**
   * Returns the view that shows the logo.
   */

  @Override
  public View getLogoView() {
    View view = this.view;
    if (view != null) {
      return view.findViewById(ViewIds2.iv_logo);
    } else {
      return null;
    }
  }

  /**
   * Returns the size of the ad view; always an empty size here.
   */

  @Override
  public Size getAdSize(Context context) {
    XorCipher.decodeToString(new byte[]{}, new byte[]{});
    return new Size(0, 0);
  }

  /**
   * Returns the views that show icon.
   */

  @Override
  public View getIconView() {
    View view = this.view;
    if (view != null) {
      return view.findViewById(ViewIds2.icon);
    } else {
      return null;
    }
  }

  /**
   * Returns the view that shows title.
   */

  @Override
  public TextView getTitleView() {
    View view = this.view;
    if (view != null) {
      return (TextView) view.findViewById(ViewIds2.tv_title);
    } else {
      return null;
    }
  }

  /**
   * Returns the views that show description.
   */

  @Override
  public TextView getDescriptionView() {
    View view = this.view;
    if (view != null) {
      return (TextView) view.findViewById(ViewIds2.tv_desc);
    } else {
      return null;
    }
  }

  /**
   * Returns the container view for the media.
   */

  @Override
  public ViewGroup getMediaContainer() {
    View view = this.view;
    if (view != null) {
      return (ViewGroup) view.findViewById(ViewIds2.container_media);
    } else {
      return null;
    }
  }

  /**
   * Returns the views that cta view is specified.
   */

  @Override
  public View getActionView() {
    View view = this.view;
    if (view != null) {
      return view.findViewById(ViewIds.action);
    } else {
      return null;
    }
  }

  /**
   * Set the margin of the ad item.
   */
  public final void setMargin(int margin) {
    // Takes effect only while margins are still unapplied, that is before the first inflate2 or
    // before a pending MarginLayoutListener fires; the cached view is not updated afterwards.
    this.margin = margin;
  }
}
