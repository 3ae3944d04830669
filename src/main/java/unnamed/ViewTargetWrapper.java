package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Target of an image load for a view that is no ImageView: the image becomes the view's background. */
public final class ViewTargetWrapper {
    private final View view;

    public ViewTargetWrapper(View view) {
        this.view = view;
    }

    public void onResourceReady(Drawable drawable) {
        view.setBackground(drawable);
    }
}
