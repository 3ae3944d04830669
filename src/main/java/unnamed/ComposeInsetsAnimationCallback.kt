/*
 * Feeds window insets into an InsetsHolder, acting as both the view's insets listener and its
 * insets animation callback. onApplyWindowInsets always records the latest insets as the target,
 * but applies them at once only when no animation is under way. During an animation, onProgress
 * streams each frame, and onEnd or the posted run commits the saved insets. The flags set in
 * onPrepare and cleared in onStart, onEnd and run decide which path a dispatch takes.
 */
package unnamed

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import android.os.Build
import android.view.View

/**
 * The dispatch mode is 0 (DISPATCH_MODE_STOP) when the holder consumes insets, so child views get
 * no animation callbacks, and 1 (DISPATCH_MODE_CONTINUE_ON_SUBTREE) otherwise.
 */
internal class ComposeInsetsAnimationCallback(
    private val composeInsets: InsetsHolder
) : WindowInsetsAnimationCompat.Callback(
    if (composeInsets.consumes) {
        0
    } else {
        1
    }
), Runnable, OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
    // True from onPrepare until onStart, onEnd or run clears it.
    private var isAnimating = false
    // Stays true from onPrepare until onEnd or run, so onApplyWindowInsets does not apply insets
    // directly for the whole animation.
    private var isDispatchPending = false
    private var pendingInsets: WindowInsetsCompat? = null

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        isAnimating = false
        isDispatchPending = false
        val pending = pendingInsets
        // A zero-duration animation commits nothing; its saved insets are simply dropped below.
        if (animation.durationMillis != 0L && pending != null) {
            composeInsets.updateSource(pending)
            composeInsets.updateTarget(pending)
            composeInsets.update(pending)
        }
        pendingInsets = null
        super.onEnd(animation)
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        isAnimating = true
        isDispatchPending = true
        super.onPrepare(animation)
    }

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        composeInsets.update(insets)
        return if (composeInsets.consumes) WindowInsetsCompat.CONSUMED else insets
    }

    override fun onStart(animation: WindowInsetsAnimationCompat, bounds: WindowInsetsAnimationCompat.BoundsCompat): WindowInsetsAnimationCompat.BoundsCompat {
        isAnimating = false
        return super.onStart(animation, bounds)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        pendingInsets = insets
        composeInsets.updateTarget(insets)

        if (isAnimating) {
            // The posted run commits the saved insets if isAnimating is still set when it runs.
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this)
            }
        } else if (!isDispatchPending) {
            composeInsets.updateSource(insets)
            composeInsets.update(insets)
        }

        return if (composeInsets.consumes) WindowInsetsCompat.CONSUMED else insets
    }

    override fun onViewAttachedToWindow(view: View) {
        // Asks for a fresh insets pass so the holder gets values as soon as the view is attached.
        view.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}

    // Applies the insets saved while an animation was still being prepared.
    override fun run() {
        // Does nothing once onStart or onEnd has cleared isAnimating.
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
