/*
 * Holds the views of the dialog_wall_apply layout, found once by id so callers need no further
 * lookups. inflate creates the layout and passes its root to bind, and bind looks up each required
 * child in turn. bind then builds the binding, or throws naming the first id it could not find.
 * The root itself must be a LinearLayout, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** ViewBinding of the apply dialog (ImageDialogFragment): home and lock previews, their buttons, cancel. */
public final class ImageDialogBinding {
  public final LinearLayout rootView;

  public final Button cancelButton;

  public final Button lockButton;

  public final ImageView lockPreview;

  public final Button systemButton;

  public final ImageView systemPreview;

  public ImageDialogBinding(LinearLayout rootView, Button cancelButton, Button lockButton,
      ImageView lockPreview, Button systemButton, ImageView systemPreview) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.lockButton = lockButton;
    this.lockPreview = lockPreview;
    this.systemButton = systemButton;
    this.systemPreview = systemPreview;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the root handed to bind is the inflated
    // view itself; with attachToParent it is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_wall_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageDialogBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labelled block leaves id naming
    // the view that was missing; a layout without wall_lock, for example, breaks at the second
    // check with id set to wall_lock.
    missingId: {
      id = R.id.wall_cancel;
      Button cancelButton = (Button) ViewLookup.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.wall_lock;
      Button lockButton = (Button) ViewLookup.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.wall_lock_preview;
      ImageView lockPreview = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (lockPreview == null) {
        break missingId;
      }

      id = R.id.wall_system;
      Button systemButton = (Button) ViewLookup.findChildViewById(rootView, id);
      if (systemButton == null) {
        break missingId;
      }

      id = R.id.wall_system_preview;
      ImageView systemPreview = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (systemPreview == null) {
        break missingId;
      }

      return new ImageDialogBinding((LinearLayout) rootView, cancelButton, lockButton, lockPreview,
          systemButton, systemPreview);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
