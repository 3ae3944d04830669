package unnamed;

import android.widget.ImageView;

/** Scales the image to fill the view, cropping what overflows. */
public final class CenterCropTransform implements BaseBuilder.Transformation {
    @Override
    public void applyTo(ImageView view) {
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
