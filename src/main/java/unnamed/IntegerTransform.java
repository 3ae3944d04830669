/*
 * Gives the view an outline provider that describes a rounded rectangle over its whole size. It
 * then turns on clipping to that outline, so drawing is cut at the corners.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** Rounds the view's corners by the given radius in pixels. */
public final class IntegerTransform implements BaseBuilder.Transformation {
    private final int radius;

    public IntegerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public void applyTo(ImageView view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The width and height are read each time the outline is requested, so the
                // rounding follows later size changes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
