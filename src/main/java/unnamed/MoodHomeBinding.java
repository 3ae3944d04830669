package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.app.ui.TitleBarView;

/** Views of activity_mood_home: the title bar, the container the mood fragments go in and the amen image. */
public abstract class MoodHomeBinding extends BindingBase {
    public final TitleBarView toolbar;
    public final FrameLayout fragmentContainer;
    public final ImageView amenImage;

    protected MoodHomeBinding(Object component, View root, int localFieldCount, TitleBarView toolbar, FrameLayout fragmentContainer, ImageView amenImage) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
        this.amenImage = amenImage;
    }
}
