/*
 * Builds one animator set from the opening and closing remote targets.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.RemoteAnimationTarget;

public interface AnimatorFactory {

    AnimatorSet createAnimator(RemoteAnimationTarget[] openTargets, RemoteAnimationTarget[] closeTargets);
}
