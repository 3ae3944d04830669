/*
 * Gathers the changes to one surface through a chained builder. Each setter writes into a single
 * SurfaceParams and returns the builder, and build hands back that same object. The matrix and the
 * crop are copied into objects the params own. The relative-layer surface is kept by reference.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.SurfaceControl;

/** Changes to the surfaces of animating windows, applied together. */
public class SurfaceTransaction {

    /** The changes to one surface. */
    public static class SurfaceParams {
        public final Matrix matrix = new Matrix();
        public final Rect crop = new Rect();
        public float cornerRadius;
        public SurfaceControl relativeLayerSurface;
        public int layer;

        public static class Builder {
            private final SurfaceParams params = new SurfaceParams();

            public Builder setMatrix(Matrix matrix) {
                params.matrix.set(matrix);
                return this;
            }

            public Builder setCrop(Rect crop) {
                params.crop.set(crop);
                return this;
            }

            public Builder setCornerRadius(float radius) {
                params.cornerRadius = radius;
                return this;
            }

            /** Layers the surface relative to another surface. */
            public Builder setLayer(SurfaceControl relativeTo, int layer) {
                params.relativeLayerSurface = relativeTo;
                params.layer = layer;
                return this;
            }

            public SurfaceParams build() {
                // Returns the builder's own instance, not a copy, so later setter calls on this
                // builder still change params already built.
                return params;
            }
        }
    }
}
