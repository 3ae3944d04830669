/*
 * Holds the mood choices and share button that a subclass finds in its layout and passes up, along
 * with BindingBase's own arguments.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** Views of fragment_mood_select: the mood choices and the share button. */
public abstract class ShareBindingBase extends BindingBase {
    public final MoodViewHolder moodOptions;
    public final TextView shareButton;

    protected ShareBindingBase(Object component, View root, int localFieldCount, MoodViewHolder moodOptions, TextView shareButton) {
        super(component, root, localFieldCount);
        this.moodOptions = moodOptions;
        this.shareButton = shareButton;
    }
}
