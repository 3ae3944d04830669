package unnamed;

import android.widget.ImageView;

/** Loads an image from a URL or URI string into a view. */
public interface RequestManager {
   void loadInto(ImageView view, String source, int width, int height);
}
