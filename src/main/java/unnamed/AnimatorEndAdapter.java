package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** An animator listener that hears the end of an animation in onEnd. */
public abstract class AnimatorEndAdapter extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd(animation);
    }

    public abstract void onEnd(Animator animation);
}
