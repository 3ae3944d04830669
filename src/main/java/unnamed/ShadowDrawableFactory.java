/*
 * Produces an icon drawable from the view's background, drawn onto a bitmap with shadowPadding
 * added, and works out where to place it relative to the view. With the SHADOW_BITMAP flag on,
 * drawing is deferred to drawShadow through IconBitmaps.create; otherwise createShadowBitmap draws
 * it at once. Both paths scale the background's bounds onto a square of the size read from
 * o.h2(...).L().I.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.android.launcher3.o;

public class ShadowDrawableFactory extends IconFactoryBase {
    private final Point shadowOffset;

    public ShadowDrawableFactory(View taskView, Point offset) {
        super(taskView);
        shadowOffset = offset;
    }

    @Override
    public Drawable createIcon() {
        if (LauncherFeatureFlags.SHADOW_BITMAP.get()) {
            int iconSize = o.h2(view.getContext()).L().I;
            return new com.android.launcher3.icons.d(IconBitmaps.create(iconSize + shadowPadding,
                    shadowPadding + iconSize, canvas -> drawShadow(canvas, iconSize)));
        } else {
            return new com.android.launcher3.icons.d(createShadowBitmap());
        }
    }

    @Override
    public float applyOffset(Drawable icon, int[] position) {
        o launcher = o.h2(view.getContext());
        int iconWidth = IconFactoryBase.getDrawableBounds(view.getBackground()).width();
        float scale = launcher.j().t(view, position);

        int leftPadding = view.getPaddingStart();
        if (Handlers.isRtl(view.getResources())) {
            // In right-to-left layouts the start padding sits on the right, so the left gap
            // becomes the width minus the icon width minus that padding.
            leftPadding = view.getWidth() - iconWidth - leftPadding;
        }

        // Centers the icon over the scaled background, then adds the scaled left padding and the
        // shadow offset. For iconWidth 100, scale 1, intrinsic width 110, padding 10 and offset x
        // 2, x moves by -5 + 10 + 2 = 7. The vertical step centers on the view's height and adds
        // no padding.
        position[0] += Math.round((iconWidth * scale - icon.getIntrinsicWidth()) / 2f +
                scale * leftPadding + shadowOffset.x);
        position[1] += Math.round((view.getHeight() * scale - icon.getIntrinsicHeight()) / 2f
                + shadowOffset.y);

        // Returns the scaled background width as a ratio of the icon size.
        return (iconWidth * scale) / launcher.L().I;
    }

    private Bitmap createShadowBitmap() {
        Drawable shadowDrawable = view.getBackground();
        Rect bounds = IconFactoryBase.getDrawableBounds(shadowDrawable);
        int size = o.h2(view.getContext()).L().I;
        
        Bitmap output = Bitmap.createBitmap(size + shadowPadding, shadowPadding + size, 
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Puts half the padding on each side. With odd padding such as 5, integer division gives 2
        // and the extra pixel is left on the right and bottom.
        canvas.translate(shadowPadding / 2, shadowPadding / 2);
        // The float cast matters because size and the bounds width are ints: size 48 over width 96
        // gives 0.5, where integer division would give 0.
        canvas.scale(size / (float) bounds.width(), size / (float) bounds.height(), 0, 0);
        canvas.translate(bounds.left, bounds.top);
        shadowDrawable.draw(canvas);

        return output;
    }

    private void drawShadow(Canvas canvas, float size) {
        Drawable shadowDrawable = view.getBackground();
        Rect bounds = IconFactoryBase.getDrawableBounds(shadowDrawable);
        
        canvas.translate(shadowPadding / 2, shadowPadding / 2);
        canvas.scale(size / bounds.width(), size / bounds.height(), 0, 0);
        canvas.translate(bounds.left, bounds.top);
        shadowDrawable.draw(canvas);
    }
}
