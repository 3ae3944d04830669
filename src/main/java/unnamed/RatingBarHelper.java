/*
 * Rebuilds a ProgressBar's styled progress drawable so its bitmap layers tile horizontally. init
 * reads the progressDrawable attribute, runs it through tileify and sets the result on the view.
 * tileify recurses through layer drawables, turns each bitmap into a repeating shader and wraps
 * the progress and secondary-progress layers in clips. The first bitmap it meets is kept for
 * getBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;

/**
 * appcompat's AppCompatProgressBarHelper (package-private there): reads the bar's progress drawable and repeats its
 * bitmaps across the bar (the progress layers clipped to the level); keeps the first bitmap as the tile the bar
 * measures by.
 */
public final class RatingBarHelper {
    private static final int[] ATTRS = {android.R.attr.progressDrawable};

    private final ProgressBar view;
    private Bitmap sampleTile;

    public RatingBarHelper(ProgressBar view) {
        this.view = view;
    }

    public void init(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(view.getContext(), attrs, ATTRS, defStyleAttr, 0);
        Drawable drawable = a.getDrawableIfKnown(0);
        if (drawable != null) {
            view.setProgressDrawable(tileify(drawable, false));
        }
        a.recycle();
    }

    private Drawable tileify(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int count = layers.getNumberOfLayers();
            Drawable[] tiled = new Drawable[count];
            for (int i = 0; i < count; i++) {
                int id = layers.getId(i);
                // Only layers with the progress or secondary-progress id are clipped, so the
                // background layer stays full width while the others follow the level.
                tiled[i] = tileify(layers.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable result = new LayerDrawable(tiled);
            // Copies each layer's id onto the new drawable so the bar can still find its progress
            // layers by id.
            for (int i = 0; i < count; i++) {
                result.setId(i, layers.getId(i));
            }
            return result;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap tile = bitmapDrawable.getBitmap();
            // Keeps only the first bitmap met in depth-first layer order; later ones never replace
            // it, and it stays null when the drawable holds no bitmap.
            if (sampleTile == null) {
                sampleTile = tile;
            }
            ShapeDrawable shape = new ShapeDrawable(new RectShape());
            // REPEAT tiles the bitmap along x; CLAMP extends its edge pixels vertically past its
            // height.
            shape.getPaint().setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shape.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // Clipped from the left edge, the visible width follows the drawable's level, e.g.
            // level 5000 of 10000 shows the left half.
            return clip ? new ClipDrawable(shape, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shape;
        }
        // Any other drawable type is returned unchanged, neither tiled nor clipped.
        return drawable;
    }

    public Bitmap getBitmap() {
        return sampleTile;
    }
}
