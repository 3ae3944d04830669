/*
 * Draws overscroll effects over its own children using two EdgeEffects that the layout owns. A
 * RecyclerView drives the top effect: the factory from createEdgeFactory gives it a wrapper for
 * the top direction. The wrapper forwards pulls, absorbs and releases to the layout's top effect
 * and invalidates the layout. Callers drive the bottom effect directly through pullBottom,
 * absorbBottom and releaseBottom. The layout's draw paints both effects after its children, so the
 * RecyclerView paints nothing for the top edge.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EdgeEffect;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeEffectLayout extends RelativeLayout {
    public EdgeEffectLayout(Context context) {
        this(context, null);
    }

    public EdgeEffectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeEffectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With the flag set, both effects are built with the layout's AttributeSet so they can
        // take styling from XML attributes.
        if (Handlers.useAttributes) {
            this.topEdge = new EdgeEffect(context, attrs);
            this.bottomEdge = new EdgeEffect(context, attrs);
        } else {
            this.topEdge = new EdgeEffect(context);
            this.bottomEdge = new EdgeEffect(context);
        }
        // A ViewGroup skips draw by default; clearing this flag makes the override below run.
        setWillNotDraw(false);
    }

    private final EdgeEffect topEdge;
    private final EdgeEffect bottomEdge;

    public static EdgeEffect getTopEdge(EdgeEffectLayout edgeEffectLayout) {
        return edgeEffectLayout.topEdge;
    }


    public void pullBottom(float deltaDistance, float displacement) {
        this.bottomEdge.onPull(deltaDistance, displacement);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!this.topEdge.isFinished()) {
            int save = canvas.save();
            canvas.translate(0.0f, 0.0f);
            // The size is set on every frame so the effect follows the layout's current bounds.
            this.topEdge.setSize(getWidth(), getHeight());
            // draw returns true while the effect is still animating, so another frame is
            // requested.
            if (this.topEdge.draw(canvas)) {
                postInvalidateOnAnimation();
            }
            canvas.restoreToCount(save);
        }
        if (!this.bottomEdge.isFinished()) {
            int save2 = canvas.save();
            int width = getWidth();
            int height = getHeight();
            // Flip the canvas so the effect is drawn along the bottom edge.
            canvas.translate((float) (-width), (float) height);
            // Together with the translate, a point (x, y) maps to (width - x, height - y); for
            // example (0, 0) lands at (width, height), so the effect's top edge becomes the bottom
            // edge, mirrored.
            canvas.rotate(180.0f, (float) width, 0.0f);
            this.bottomEdge.setSize(width, height);
            if (this.bottomEdge.draw(canvas)) {
                postInvalidateOnAnimation();
            }
            canvas.restoreToCount(save2);
        }
    }


    public void absorbBottom(int velocity) {
        this.bottomEdge.onAbsorb(velocity);
        invalidate();
    }

    public RecyclerView.EdgeEffectFactory createEdgeFactory() {
        return new EdgeFactory();
    }


    public void releaseBottom() {
        this.bottomEdge.onRelease();
    }


    public class EdgeFactory extends RecyclerView.EdgeEffectFactory {
        private EdgeFactory() {
        }

        @NonNull
        @Override
        public EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
            // Direction 1 is RecyclerView's top edge, which gets a wrapper around the shared top
            // effect; every other direction gets the default effect.
            if (direction == 1) {
                return new EdgeWrapper(getContext(), getTopEdge(EdgeEffectLayout.this));
            }
            return super.createEdgeEffect(view, direction);
        }
    }



    public class EdgeWrapper extends EdgeEffect {

        private final EdgeEffect delegate;

        public EdgeWrapper(Context context, EdgeEffect edgeEffect) {
            super(context);
            this.delegate = edgeEffect;
        }

        /**
         * Invalidates the layout rather than the RecyclerView, because the layout is where the
         * delegate is drawn; a finished delegate needs no redraw.
         */
        private void invalidateIfActive() {
            if (!this.delegate.isFinished()) {
                EdgeEffectLayout.this.invalidate();
            }
        }

        /**
         * Draws nothing and returns false, so RecyclerView never paints this wrapper or asks for a
         * frame for it; the layout's draw paints the delegate instead.
         */
        @Override
        public boolean draw(Canvas canvas) {
            return false;
        }

        @Override
        public void finish() {
            this.delegate.finish();
        }

        @Override
        public boolean isFinished() {
            return this.delegate.isFinished();
        }

        @Override
        public void onAbsorb(int velocity) {
            this.delegate.onAbsorb(velocity);
            invalidateIfActive();
        }

        @Override
        public void onPull(float deltaDistance) {
            this.delegate.onPull(deltaDistance);
            invalidateIfActive();
        }

        @Override
        public void onPull(float deltaDistance, float displacement) {
            this.delegate.onPull(deltaDistance, displacement);
            invalidateIfActive();
        }

        @Override
        public void onRelease() {
            this.delegate.onRelease();
            invalidateIfActive();
        }
    }
}
