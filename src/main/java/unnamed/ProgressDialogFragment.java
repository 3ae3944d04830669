/*
 * Builds its dialog in code as a horizontal row of a spinner and a message text. The message may
 * be set before or after the dialog exists: setMessage stores it and, once the text view is made,
 * updates it at once.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** A modal spinner with an optional message, shown while the wallpaper loads or is applied. */
public final class ProgressDialogFragment extends DialogFragment {
    private CharSequence message;
    private TextView messageView;

    public ProgressDialogFragment() {
        // Back presses and outside taps do not dismiss it, so the caller must dismiss it.
        setCancelable(false);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) messageView.setText(message);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 24 dp in pixels, truncated: at density 2.75 this is 66.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(requireContext());
        row.setPadding(pad, pad, pad, pad);
        row.addView(new ProgressBar(requireContext()));
        messageView = new TextView(requireContext());
        messageView.setPadding(pad, 0, 0, 0);
        messageView.setText(message);
        row.addView(messageView);
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(row);
        return dialog;
    }
}
