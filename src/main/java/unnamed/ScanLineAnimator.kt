package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View

/** The scanner's sweep: the scan line moves down and up across the frame while the camera looks for a code. */
class ScanLineAnimator(activity: Activity) {
    private val line: View = activity.findViewById<View>(ViewIds6.viewfinderView)!!

    private val sweep: Animator by lazy {
        ObjectAnimator.ofFloat(line, View.TRANSLATION_Y, -SWEEP_PX, SWEEP_PX).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    fun animator(): Animator = sweep

    private companion object {
        const val SWEEP_PX = 300f
    }
}
