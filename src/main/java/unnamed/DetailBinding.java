/*
 * Holds the applied-wallpaper layout's root and its three required children: inflate builds the
 * layout and hands it to bind, which finds each child by id and then either returns the holder or
 * throws naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

/** ViewBinding of the applied-wallpaper page (DetailFragment): close button, picture, ad slot. */
public final class DetailBinding {
  public final FrameLayout rootView;

  public final FrameLayout adContainer;

  public final ImageButton closeButton;

  public final ImageView imageView;

  public DetailBinding(FrameLayout rootView, FrameLayout adContainer, ImageButton closeButton,
      ImageView imageView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.imageView = imageView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root instead of the parent, and
    // bind needs that root as its FrameLayout; attaching happens through addView, and only when
    // asked.
    View root = inflater.inflate(R.layout.layout_wall_applied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailBinding bind(View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, for example wall_applied_close when the button is absent.
    int id;
    missingId: {
      id = R.id.wall_applied_ad;
      FrameLayout adContainer = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.wall_applied_close;
      ImageButton closeButton = (ImageButton) ViewLookup.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.wall_applied_image;
      ImageView imageView = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new DetailBinding((FrameLayout) rootView, adContainer, closeButton, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
