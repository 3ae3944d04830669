package unnamed;

import android.graphics.Bitmap;

public abstract class ImageItemBase extends BaseImageItem {
    public Bitmap bitmap;
}
