package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads an image into an ImageView for the screen that holds it: a drawable resource id, a Drawable, a Bitmap,
 * or a content/file/resource Uri (as a Uri or its string form).
 */
public final class ImageLoader2 {
    private final View host;

    private ImageLoader2(View host) {
        this.host = host;
    }

    /** A loader for the screen the view is shown in. */
    public static ImageLoader2 with(View view) {
        return new ImageLoader2(view);
    }

    public Request load(Object source) {
        return new Request(source);
    }

    public final class Request {
        private final Object source;
        private BaseBuilder options;

        Request(Object source) {
            this.source = source;
        }

        /** Options for this load: its transformations shape the target view. */
        public Request apply(BaseBuilder options) {
            this.options = options;
            return this;
        }

        /** Shows the source in target; a null or unknown source clears it. */
        public void into(ImageView target) {
            if (options != null) options.applyTo(target);
            if (source instanceof Integer) {
                target.setImageResource((Integer) source);
            } else if (source instanceof Drawable) {
                target.setImageDrawable((Drawable) source);
            } else if (source instanceof Bitmap) {
                target.setImageBitmap((Bitmap) source);
            } else if (source instanceof Uri) {
                target.setImageURI((Uri) source);
            } else if (source instanceof String && !((String) source).isEmpty()) {
                target.setImageURI(Uri.parse((String) source));
            } else {
                target.setImageDrawable(null);
            }
        }

        /** Shows the source in a view that is no ImageView, through the target. */
        public void into(ViewTargetWrapper target) {
            ImageView holder = new ImageView(host.getContext());
            into(holder);
            target.onResourceReady(holder.getDrawable());
        }
    }
}
