/*
 * Callbacks for an animation's start, end and cancel, each receiving the View being animated.
 */
package unnamed;

import android.view.View;

public interface ViewAnimationListener {
    void onAnimationCancel(View view);

    void onAnimationEnd(View view);

    void onAnimationStart(View view);
}
