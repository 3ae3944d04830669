package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Draws a picture into a new bitmap (Launcher3's BitmapRenderer). */
public final class IconBitmaps {

    public interface Renderer {
        void draw(Canvas canvas);
    }

    private IconBitmaps() {
    }

    /** A bitmap of the size the renderer drew into. */
    public static Bitmap create(int width, int height, Renderer renderer) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        renderer.draw(new Canvas(bitmap));
        return bitmap;
    }
}
