package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Provides animators for a view.
 */
public interface AnimatorProvider {
    /**
     * Returns the animators to run for the given view.
     */
    Animator[] createAnimators(View view);
}
