/*
 * View binding holder for a playback layout: a container frame, artwork and icon images, a spacer,
 * title and subtitle texts and a progress seek bar. The base binding receives the component, root
 * view and local field count; each view is kept in a final field and nothing else happens here.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

public abstract class PlaybackBinding extends BindingBase {
    public final FrameLayout container;
    public final ImageView artwork;
    public final Space spacer;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final SeekBar progress;

    public PlaybackBinding(Object component,
                           View root,
                           int localFieldCount,
                           FrameLayout container,
                           ImageView artwork,
                           Space spacer,
                           ImageView icon,
                           TextView title,
                           TextView subtitle,
                           SeekBar progress) {
        super(component, root, localFieldCount);
        this.container = container;
        this.artwork = artwork;
        this.spacer = spacer;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
    }
}
