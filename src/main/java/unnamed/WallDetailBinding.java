/*
 * View binding for the wall detail layout: inflate creates the layout, and bind looks up its apply
 * button, back button and picture view by id, failing fast if any of them is missing. The root
 * must be a ConstraintLayout, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WallDetailBinding {
    public final ConstraintLayout rootView;

    public final Button applyButton;

    public final ImageButton backButton;

    public final ImageView picView;

    public WallDetailBinding(
            ConstraintLayout rootView,
            Button applyButton,
            ImageButton backButton,
            ImageView picView
    ) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.picView = picView;
    }

    /**
     * Returns the root layout that inflate or bind received.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WallDetailBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflated unattached and added afterwards only when asked, so both cases reach
        // bind the same way.
        View root = inflater.inflate(R.layout.layout_wall_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WallDetailBinding bind(View rootView) {
        int id;
        // Each lookup records its id before checking, so after a break id names the first missing
        // view, in the order apply, back, pic.
        missingId:
        {
            id = ViewIds.apply;
            Button applyButton = (Button) ViewLookup.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = ViewIds.back;
            ImageButton backButton = (ImageButton) ViewLookup.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.pic;
            ImageView picView = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (picView == null) {
                break missingId;
            }

            return new WallDetailBinding((ConstraintLayout) rootView, applyButton, backButton, picView);
        }

        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message ends with the missing view's resource name from getResourceName.
        throw new NullPointerException(XorCipher.decodeToString(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
