package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.FloatProperty;
import android.util.IntProperty;
import android.util.Property;
import android.view.View;

/** View properties the launcher's animations move, and a listener for the end of an animation. */
public final class AnimationProperties {
    private AnimationProperties() {
    }

    /** The view's background colour (transparent while it has no colour background). */
    public static final Property<View, Integer> BACKGROUND_COLOR = new IntProperty<View>("backgroundColor") {
        @Override
        public void setValue(View view, int color) {
            view.setBackgroundColor(color);
        }

        @Override
        public Integer get(View view) {
            Drawable background = view.getBackground();
            return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        }
    };

    /** The view's scale, the same on both axes. */
    public static final FloatProperty<View> SCALE = new FloatProperty<View>("scale") {
        @Override
        public void setValue(View view, float scale) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }

        @Override
        public Float get(View view) {
            return view.getScaleX();
        }
    };

    /** Runs the callback once, when the animation ends or is cancelled. */
    public static Animator.AnimatorListener createListener(Runnable callback) {
        return new AnimatorListenerAdapter() {
            private boolean done;

            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationEnd(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!done) {
                    done = true;
                    callback.run();
                }
            }
        };
    }
}
