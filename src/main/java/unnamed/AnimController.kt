package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View

/** The scanning screen's failure state: the retry button pops in to draw the eye. */
class AnimController(activity: Activity) {
    val animator: AnimatorSet = AnimatorSet().apply {
        val retry = activity.findViewById<View>(ViewIds6.retryView)
        playTogether(
            ObjectAnimator.ofFloat(retry, View.SCALE_X, 0.6f, 1f),
            ObjectAnimator.ofFloat(retry, View.SCALE_Y, 0.6f, 1f),
        )
        duration = 300L
    }
}
