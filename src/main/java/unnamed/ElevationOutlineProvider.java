/*
 * Animates a view's outline by feeding a progress value to subclass-defined geometry. Progress
 * runs from 0 to 1, or from 1 to 0 when fading. While the animator runs, the view uses this
 * provider as a clipping outline and may be pushed back in Z by its elevation. Both changes are
 * undone when the animation ends. Subclasses update outlineRect and cornerRadius in applyProgress,
 * and getOutline reports them as a rounded rectangle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public abstract class ElevationOutlineProvider extends ViewOutlineProvider {
    protected float cornerRadius;
    protected Rect outlineRect = new Rect();

    public abstract void applyProgress(float f);

    abstract boolean shouldTranslateZ();

    public ValueAnimator createAnimator(final View view, final boolean fade) {
        ValueAnimator valueAnimator;
        if (fade) {
            valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        }
        // Elevation is captured when the animator is created, not when it starts, so a later
        // elevation change is not reflected in the Z offset.
        final float elevation = view.getElevation();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            private ViewOutlineProvider savedOutlineProvider;
            private boolean clipToOutline;

            @Override
            public void onAnimationStart(Animator animation) {
                // Saves the view's own clipping setting and provider so that onAnimationEnd can
                // restore them.
                this.clipToOutline = view.getClipToOutline();
                this.savedOutlineProvider = view.getOutlineProvider();

                view.setOutlineProvider(ElevationOutlineProvider.this);
                view.setClipToOutline(true);

                if (shouldTranslateZ()) {
                    view.setTranslationZ(-elevation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setOutlineProvider(this.savedOutlineProvider);
                view.setClipToOutline(this.clipToOutline);

                if (shouldTranslateZ()) {
                    view.setTranslationZ(0);
                }
            }
        });

        valueAnimator.addUpdateListener(animation -> {
            applyProgress((float) animation.getAnimatedValue());
            view.invalidateOutline();
        });

        return valueAnimator;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(this.outlineRect, this.cornerRadius);
    }
}
