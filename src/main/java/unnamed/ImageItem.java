package unnamed;

import android.graphics.Bitmap;

// An image option of ImageListItem: its label and the bitmap its card shows.
public class ImageItem {
    private final String label;
    private final Bitmap bitmap;

    public ImageItem(String label, Bitmap bitmap) {
        this.label = label;
        this.bitmap = bitmap;
    }

    public String getLabel() {
        return label;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
