package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of a dragged item that follows the finger and that a drop animation moves. */
public class AnimatedItemView extends FrameLayout {
    public AnimatedItemView(Context context) {
        super(context);
    }
}
