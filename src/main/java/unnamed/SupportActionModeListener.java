/*
 * Callbacks for when a support action mode starts and finishes, plus a hook that may supply the
 * mode for a given callback.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface SupportActionModeListener {
    void onSupportActionModeFinished(ActionMode supportActionMode);

    void onSupportActionModeStarted(ActionMode supportActionMode);

    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback actionModeCallback);
}
