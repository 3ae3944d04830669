/*
 * Draws a teardrop-like pill: a square whose side equals the bounds' height, rounded to a circle
 * except for one small corner, then rotated and optionally mirrored. The path is rebuilt in
 * onBoundsChange and drawn with the supplied paint. Alpha and colour filter calls are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class PillDrawable extends Drawable {

    private static final Matrix rotationMatrix = new Matrix();
    private final Path path = new Path();
    private final Paint paint;
    private final boolean mirrored;

    public PillDrawable(Paint paint, boolean mirrored) {
        this.paint = paint;
        this.mirrored = mirrored;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        // Only convex paths set an outline; a non-convex path leaves it unset.
        if (path.isConvex()) {
            outline.setConvexPath(path);
        }
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect r) {
        path.reset();
        float defaultRadius = r.height() * 0.5f;
        float d = 2.0f * defaultRadius;
        float smallRadius = defaultRadius / 5.0f;
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only bottom-right
        // gets the small radius. Example: height 100 gives radius 50, a 100 by 100 square and a
        // corner radius of 10.
        path.addRoundRect(r.left, r.top, r.left + d, r.top + d,
                new float[]{
                        defaultRadius, defaultRadius,
                        defaultRadius, defaultRadius,
                        smallRadius, smallRadius,
                        defaultRadius, defaultRadius},
                Path.Direction.CCW);

        // setRotate replaces the whole shared matrix, so nothing carries over between calls.
        // Turning -45 degrees about the centre moves the small corner from bottom-right to the
        // right.
        rotationMatrix.setRotate(-45f, r.left + defaultRadius, r.top + defaultRadius);
        if (mirrored) {
            rotationMatrix.postTranslate(r.width(), 0);
            // Combined with the translate, this maps x to width minus x, flipping the shape
            // horizontally.
            rotationMatrix.postScale(-1, 1, r.width(), 0);
        }

        path.transform(rotationMatrix);
    }
}
