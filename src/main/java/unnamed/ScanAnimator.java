package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;

/** The scan result screen's entrance: the decoded value fades in and rises into place. */
public final class ScanAnimator {
    private final AnimatorSet animatorSet = new AnimatorSet();

    public ScanAnimator(Activity activity) {
        View value = activity.findViewById(ViewIds6.resultView);
        animatorSet.playTogether(ObjectAnimator.ofFloat(value, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(value, View.TRANSLATION_Y, 40f, 0f));
        animatorSet.setDuration(400L);
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }
}
