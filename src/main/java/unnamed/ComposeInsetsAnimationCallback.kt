package unnamed

import android.os.Build
import android.view.View

internal class ComposeInsetsAnimationCallback(
    private val composeInsets: InsetsHolder
) : InsetsAnimation.Callback(
    if (composeInsets.consumes) {
        0
    } else {
        1
    }
), Runnable, InsetsApplyListener, View.OnAttachStateChangeListener {
    private var isAnimating = false
    private var isDispatchPending = false
    private var pendingInsets: InsetsSnapshot? = null

    override fun onEnd(animation: InsetsAnimation) {
        isAnimating = false
        isDispatchPending = false
        val pending = pendingInsets
        if (animation.durationMillis != 0L && pending != null) {
            composeInsets.updateSource(pending)
            composeInsets.updateTarget(pending)
            composeInsets.update(pending)
        }
        pendingInsets = null
        super.onEnd(animation)
    }

    override fun onPrepare(animation: InsetsAnimation) {
        isAnimating = true
        isDispatchPending = true
        super.onPrepare(animation)
    }

    override fun onProgress(insets: InsetsSnapshot, runningAnimations: MutableList<InsetsAnimation>): InsetsSnapshot {
        composeInsets.update(insets)
        return if (composeInsets.consumes) InsetsSnapshot.CONSUMED else insets
    }

    override fun onStart(animation: InsetsAnimation, bounds: InsetsAnimation.Bounds): InsetsAnimation.Bounds {
        isAnimating = false
        return super.onStart(animation, bounds)
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        pendingInsets = insets
        composeInsets.updateTarget(insets)

        if (isAnimating) {
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this)
            }
        } else if (!isDispatchPending) {
            composeInsets.updateSource(insets)
            composeInsets.update(insets)
        }

        return if (composeInsets.consumes) InsetsSnapshot.CONSUMED else insets
    }

    override fun onViewAttachedToWindow(view: View) {
        view.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}

    // Applies the insets saved while an animation was still being prepared.
    override fun run() {
        if (isAnimating) {
            isAnimating = false
            isDispatchPending = false
            val pending = pendingInsets
            if (pending != null) {
                composeInsets.updateSource(pending)
                composeInsets.update(pending)
                pendingInsets = null
            }
        }
    }
}
