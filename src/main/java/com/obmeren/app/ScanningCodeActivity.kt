/*
 * Runs a scanning screen that plays a short intro animation, then loops it, and switches between a
 * start panel and a result panel as the view model's image result changes. The animator listener
 * joins the two scan phases: when the non-repeating frames 0–5 end, playLoopAnimation detaches the
 * listener and repeats frames 5–35 with no end. onInitView calls handleIntent first, before
 * imagePath is checked and the observers are registered. A completion event shows an interstitial,
 * and the interstitial's callback forwards the image result to ScanResultActivity and closes this
 * screen.
 */
package com.obmeren.app

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.app.scan.MbScanCodeActivity
import java.io.Serializable
import unnamed.AdDisplayOptions
import unnamed.AdHost
import unnamed.showInterstitial
import unnamed.setDebouncedClickListener
import unnamed.AnimController
import unnamed.BaseActivity
import unnamed.DelayedAction
import unnamed.ImagePickerViewModel
import unnamed.LayoutIds3
import unnamed.ScanStatusBinding
import unnamed.StoredRecord
import unnamed.XorCipher

class ScanningCodeActivity : BaseActivity<ScanStatusBinding>(LayoutIds3.activity_mb_scanning_code),AdHost {
    private val viewModel = lazy { ViewModelProvider(this)[ImagePickerViewModel::class.java] }
    private val animController = lazy { AnimController(this) }
    /**
     * Only onAnimationEnd does anything here; it reacts to the end of the intro segment by
     * starting the loop phase.
     */
    private val animListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onIntroAnimationEnd()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private fun onIntroAnimationEnd() {
        playLoopAnimation()
    }

    private fun getAnimController() = animController.value

    /**
     * A null record means there is no result yet, so the start panel is shown, the home button
     * reopens MbScanCodeActivity and finishes this one, and the AnimController animator starts. A
     * non-null record shows the result panel and plays the pulse once. In both cases the scan
     * animation is cancelled and the progress view is hidden.
     */
    private fun bindScanState(activity: ScanningCodeActivity, record: StoredRecord?) {
        binding.run {
            scanView.cancelAnimation()
            if (record == null) {
                startGroup.isVisible = true
                resultGroup.isVisible = false

                setDebouncedClickListener(homeButton) {
                    val intent = Intent(activity, MbScanCodeActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                activity.getAnimController().animator.run {
                    this.start()
                }
            } else {
                startGroup.isVisible = false
                resultGroup.isVisible = true
                activity.playPulseAnimation()
            }
            progressView.isVisible = false
        }
    }

    private fun onNavigateRequested(activity: ScanningCodeActivity, unit: Unit) {
        // Navigation runs inside the callback given to showInterstitial, so leaving this screen
        // waits on that call.
        showInterstitial(activity, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
            navigateToResult(activity)
        }
    }

    private fun navigateToResult(activity: ScanningCodeActivity) {
        val bundle = Bundle().apply {
            // The image result is stored as a Serializable extra, and a null result is stored as
            // null.
            putSerializable(
                XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
                activity.getViewModel().imageResult.value as Serializable?
            )
        }
        val intent = Intent(activity, ScanResultActivity::class.java).apply {
            putExtras(bundle)
        }
        startActivity(intent)
        finish()
    }

    override fun getMsgView(): ViewGroup {
        return binding.msgView
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        getViewModel().handleIntent(intent)
        binding.scanView.addAnimatorListener(animListener)
        playStartAnimation()
        // The delayed action is scheduled only when the view model holds an image path after
        // handleIntent.
        if (getViewModel().imagePath != null) {
            DelayedAction.schedule(this)
        }
        getViewModel().imageResult.observe(this) {
            bindScanState(this, it)
        }
        getViewModel().completion.observe(this) {
            onNavigateRequested(this, it)
        }
    }

    override fun getEntrance(): String {
        return ScanningCodeActivity::class.java.simpleName
    }

    override fun getOwnerLifecycle(): Lifecycle {
        return lifecycle
    }

    override fun getPosition(): String {
        return XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    }

    override fun getRefreshTime(): Long {
        return super.getRefreshTime()
    }

    override fun getRender(): AdDisplayOptions {
        return super.getRender()
    }

    fun getViewModel() = viewModel.value

    override fun onDestroy() {
        super.onDestroy()
        binding.run {
            // Both animated views are cancelled on destroy so neither keeps running frames for a
            // finished screen.
            scanView.cancelAnimation()
            scanView.clearAnimation()
            pulseView.cancelAnimation()
            pulseView.clearAnimation()
        }
    }

    fun playPulseAnimation() {
        binding.run {
            // A repeatCount of 0 plays the pulse a single time.
            pulseView.repeatCount = 0
            pulseView.playAnimation()
        }
    }

    fun playStartAnimation() {
        binding.run {
            scanView.setMinAndMaxFrame(0, 5)
            scanView.repeatCount = 0
            scanView.playAnimation()
        }
    }

    fun playLoopAnimation() {
        binding.run {
            // The listener is removed before cancelling, so neither this cancel nor any later end
            // event can call back into onIntroAnimationEnd and restart the loop.
            scanView.removeAnimatorListener(animListener)
            scanView.cancelAnimation()
            scanView.setMinAndMaxFrame(5, 35)
            // A value of -1 repeats the 5–35 segment with no end until it is cancelled.
            scanView.repeatCount = -1
            scanView.playAnimation()
        }
    }
}
