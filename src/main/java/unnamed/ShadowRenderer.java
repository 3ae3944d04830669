package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws a soft-shadowed pill of one colour into a bitmap (NotificationDotRenderer's dot background).
 */
public class ShadowRenderer {

    public static class Builder {
        private final int color;
        public int alpha = 255;
        public float radius;
        private float blur;
        private final RectF bounds = new RectF();

        public Builder(int color) {
            this.color = color;
        }

        /** Fits the pill to a square of the size: a round shape with a blurred edge of a 32nd of the size. */
        public Builder setupForSize(int size) {
            blur = size / 32f;
            bounds.set(blur, blur, size - blur, size - blur);
            radius = bounds.height() / 2f;
            return this;
        }

        public Bitmap createBitmap(int width, int height) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setColor(color);
            paint.setAlpha(alpha);
            if (blur > 0) {
                paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
            }
            new Canvas(bitmap).drawRoundRect(bounds, radius, radius, paint);
            return bitmap;
        }
    }
}
