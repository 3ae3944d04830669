/*
 * Holds the root and the three views of the rate dialog layout, looked up once by id when the
 * binding is made through inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/** View binding of plrev_dialog_rate: the star row and the later/confirm buttons. */
public final class RewardDialogBinding {
    private final View root;
    public final LinearLayout progressContainer;
    public final Button laterButton;
    public final Button confirmButton;

    private RewardDialogBinding(View root) {
        this.root = root;
        progressContainer = root.findViewById(R.id.progressContainer);
        laterButton = root.findViewById(R.id.laterButton);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand, so the stored root is the layout's own
        // root view, not the parent.
        View root = inflater.inflate(R.layout.plrev_dialog_rate, parent, false);
        if (attachToParent) parent.addView(root);
        return new RewardDialogBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
