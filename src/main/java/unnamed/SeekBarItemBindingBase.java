/*
 * Holds the three views of a seek bar row for its binding, on top of what the base binding keeps.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/** Views of a seek bar row: its icon, bar and title. */
public abstract class SeekBarItemBindingBase extends BindingBase {
    public final ImageView imageView;
    public final SeekBar seekBar;
    public final TextView title;

    protected SeekBarItemBindingBase(Object component, View root, int localFieldCount, ImageView imageView, SeekBar seekBar, TextView title) {
        // The base binding receives the component, root view and local field count before the
        // row's views are stored.
        super(component, root, localFieldCount);
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.title = title;
    }
}
