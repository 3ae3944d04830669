/*
 * Draws a rounded, inset background behind a view on a canvas. The constructor resolves padding,
 * colors and corner radii once from resources. drawDecoration then picks the highlight color or
 * the unhighlighted color, insets the view's bounds by the padding and fills a rounded path. The
 * paint, path and rect are reused across calls, so drawing should happen on one thread at a time.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public final class SearchDecorationDrawer {
    public final int backgroundColor;
    public final int borderColor;
    public final int padding;
    public final float[] radii;
    public final Resources resources;

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded edges.
     */
    public final Paint paint = new Paint(1);
    public final Path path = new Path();
    public final RectF rect = new RectF();

    public SearchDecorationDrawer(Context context, boolean drawUnhighlighted, boolean roundTop, boolean roundBottom) {
        Resources res = context.getResources();
        this.resources = res;
        this.padding = res
                .getDimensionPixelSize(DimenIds2.search_decoration_padding);
        this.backgroundColor = ColorTokens.HIGHLIGHT.resolve(context);
        // With drawUnhighlighted false the unhighlighted color is 0, which drawDecoration treats
        // as nothing to draw.
        this.borderColor = drawUnhighlighted ? ColorTokens.SURFACE.resolve(context) : 0;
        float bottomRadius = res.getDimensionPixelSize(DimenIds2.search_group_radius);
        float resultRadius = res.getDimensionPixelSize(DimenIds2.search_result_radius);
        // Top corners use the group radius only when roundTop is set, and bottom corners only when
        // roundBottom is set. Otherwise each uses the result radius.
        float topRadius = roundTop ? bottomRadius : resultRadius;
        if (!roundBottom) bottomRadius = resultRadius;
        // addRoundRect reads x/y pairs clockwise from the top-left corner, so the first four
        // values shape the top corners and the last four the bottom corners.
        this.radii = new float[] { topRadius, topRadius, topRadius, topRadius,
                bottomRadius, bottomRadius, bottomRadius, bottomRadius };
    }

    public final void drawDecoration(Canvas canvas, View view, boolean highlighted) {
        int colorToDraw = highlighted ? this.backgroundColor : this.borderColor;
        // A zero color, for example an unhighlighted draw when drawUnhighlighted was false,
        // returns without touching the canvas.
        if (colorToDraw == 0) return;
        this.paint.setColor(colorToDraw);
        RectF drawingArea = this.rect;
        int i = this.padding;
        // For example, a view spanning left 0 to right 100 with padding 8 gives a rect from 8 to
        // 92.
        drawingArea.set(view.getLeft() + i, view.getTop() + i, view.getRight() - i,
                view.getBottom() - i);
        // Resetting is needed because the path is shared; without it, shapes from earlier draws
        // would pile up.
        this.path.reset();
        this.path.addRoundRect(this.rect, this.radii, Path.Direction.CW);
        canvas.drawPath(this.path, this.paint);
    }
}
