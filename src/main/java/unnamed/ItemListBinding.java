/*
 * Holds views of layout_wall_list, each looked up by id once at inflation so callers reach them as
 * fields. openButton is the view with id search_bar, and refreshButton is the one with id more.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** ViewBinding for the wallpaper trending list: search entry, "more" button, the grid and its loading view. */
public final class ItemListBinding {
  private final View rootView;

  public final View openButton;

  public final View refreshButton;

  public final RecyclerView recyclerView;

  public final View loadingView;

  private ItemListBinding(View rootView, View openButton, View refreshButton, RecyclerView recyclerView,
      View loadingView) {
    this.rootView = rootView;
    this.openButton = openButton;
    this.refreshButton = refreshButton;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  public View getRoot() {
    return rootView;
  }

  public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so root is always the layout itself.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_wall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Nothing checks these lookups: a view missing from the layout leaves its field null.
    return new ItemListBinding(root, root.findViewById(ViewIds.search_bar), root.findViewById(ViewIds.more),
        root.findViewById(ViewIds.list), root.findViewById(R.id.wall_loading));
  }
}
