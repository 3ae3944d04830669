package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of pp_ad_msg: the ad's media container, close, icon and logo images, description and title. */
public abstract class MediaCardBindingBase extends BindingBase {
    public final FrameLayout mediaContainer;
    public final ImageView closeView;
    public final ImageView iconView;
    public final ImageView logoView;
    public final TextView descView;
    public final TextView titleView;

    protected MediaCardBindingBase(Object component, View root, int localFieldCount, FrameLayout mediaContainer, ImageView closeView, ImageView iconView, ImageView logoView, TextView descView, TextView titleView) {
        super(component, root, localFieldCount);
        this.mediaContainer = mediaContainer;
        this.closeView = closeView;
        this.iconView = iconView;
        this.logoView = logoView;
        this.descView = descView;
        this.titleView = titleView;
    }
}
