/*
 * Holds typed references to the views of one inflated layout. inflate creates the layout,
 * optionally attaches it, and passes the root to bind. bind looks up four child views by ID in a
 * fixed order, and the first one not found stops the lookup, with its resource name ending the
 * message of a NullPointerException. bind casts the root to ConstraintLayout, so it needs a root
 * of that type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class WallMoreBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout adContainer;

  public final ImageButton backButton;

  public final RecyclerView list;

  public final LinearLayout searchBar;

  public WallMoreBinding(ConstraintLayout rootView, FrameLayout adContainer,
      ImageButton backButton, RecyclerView list,
      LinearLayout searchBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.list = list;
    this.searchBar = searchBar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WallMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind needs. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_wallmore, parent, false);
    // The manual add means the parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallMoreBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, skipping the return below.
    missingId: {
      id = ViewIds.ad_container;
      FrameLayout adContainer = (FrameLayout) ViewLookup.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = ViewIds.back;
      ImageButton backButton = (ImageButton) ViewLookup.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.list;
      RecyclerView list = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.search_bar;
      LinearLayout searchBar = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new WallMoreBinding((ConstraintLayout) rootView, adContainer, backButton, list,
          searchBar);
    }
    // Reached only when a lookup failed, so this resolves the name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(XorCipher.decodeToString(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
