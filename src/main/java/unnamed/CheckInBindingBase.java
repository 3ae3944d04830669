/*
 * Abstract binding base that only stores the views a subclass hands in: the banner container, a
 * Space guide, the back button, the header image and the check-in list.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_bible_prayer_result: back button, the week's check-in list and the banner's container. */
public abstract class CheckInBindingBase extends BindingBase {
    public final FrameLayout bannerContainer;
    public final Space guide;
    public final ImageView backButton;
    public final ImageView headImage;
    public final RecyclerView recyclerView;

    protected CheckInBindingBase(Object component, View root, int localFieldCount, FrameLayout flContainer,
                                 Space guide, ImageView ivBack, ImageView ivHeadBg, RecyclerView rvCheckIn) {
        // localFieldCount passes unchanged to BindingBase; the view arguments are kept as given,
        // null included.
        super(component, root, localFieldCount);
        this.bannerContainer = flContainer;
        this.guide = guide;
        this.backButton = ivBack;
        this.headImage = ivHeadBg;
        this.recyclerView = rvCheckIn;
    }
}
