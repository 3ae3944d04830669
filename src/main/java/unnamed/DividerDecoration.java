/*
 * A divider drawable whose intrinsic height is the pixel value given at construction and whose
 * paint takes its color from the divider color resource. It reports translucent opacity and
 * ignores alpha and color filter changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class DividerDecoration extends Drawable {
    public final int height;
    public final Paint dividerPaint;

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    public DividerDecoration(Context context, int i) {
        this.height = i;
        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(ColorIds.nt__divider_color));
        this.dividerPaint = paint;
    }

    @Override
    public void draw(Canvas canvas) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }

    @Override
    public int getIntrinsicHeight() {
        // DividerItemDecoration reads this height to size the gap it leaves between items.
        return this.height;
    }
}
